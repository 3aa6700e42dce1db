package cn.bmob.v3.datatype;

import android.net.Uri;

import cn.bmob.v3.BmobStore;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UploadBatchListener;
import cn.bmob.v3.listener.UploadFileListener;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for Bmob's file: uploading copies the file into the stand-in's file folder (the system
 * property "bmob.files", default a folder under java.io.tmpdir) and gives it a file: url.
 */
public class BmobFile {
    private String filename;
    private String url;
    private transient File file;

    public BmobFile(File file) {
        this.file = file;
        this.filename = file.getName();
    }

    public String getUrl() {
        return url;
    }

    private BmobException copy() {
        File folder = new File(System.getProperty("bmob.files", new File(System.getProperty("java.io.tmpdir"), "bmob-files").getPath()));
        File stored = new File(folder, UUID.randomUUID() + "_" + filename);
        try {
            folder.mkdirs();
            // The file goes into a local folder and gets a file: url, unlike Bmob, which uploads
            // it to its file server and answers with a web url.
            Files.copy(file.toPath(), stored.toPath());
        } catch (IOException e) {
            return new BmobException(9016, "upload failed: " + e);
        }
        url = Uri.fromFile(stored).toString();
        return null;
    }

    public void upload(UploadFileListener listener) {
        uploadblock(listener);
    }

    public void uploadblock(final UploadFileListener listener) {
        final BmobException e = copy();
        BmobStore.post(() -> listener.done(e));
    }

    /**
     * Uploads in order; stops at the first file that cannot be read.
     */
    public static void uploadBatch(final String[] paths, final UploadBatchListener listener) {
        BmobStore.post(() -> {
            List<BmobFile> files = new ArrayList<>();
            List<String> urls = new ArrayList<>();
            for (int i = 0; i < paths.length; i++) {
                BmobFile file = new BmobFile(new File(paths[i]));
                BmobException e = file.copy();
                if (e != null) {
                    listener.onError(e.getErrorCode(), e.getMessage());
                    return;
                }
                files.add(file);
                urls.add(file.getUrl());
                // The current file's percent is always 100 here, because a copy reports no partial
                // progress, unlike Bmob's upload.
                listener.onProgress(i + 1, 100, paths.length, (i + 1) * 100 / paths.length);
                listener.onSuccess(new ArrayList<>(files), new ArrayList<>(urls));
            }
        });
    }
}
