package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for TakePhoto: picks a picture from the gallery, crops its middle to the asked aspect,
 * writes it as JPEG to the given file Uri and reports to the activity.
 */
public class TakePhoto {
    static final int REQUEST_PICK = 1001;
    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private CropOptions options;

    public TakePhoto(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.options = options;
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_PICK);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            listener.takeCancel();
            return;
        }
        try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(outPutUri.getPath())) {
            Bitmap picked = BitmapFactory.decodeStream(in);
            if (picked == null) {
                listener.takeFail(new TResult(null), "not a picture");
                return;
            }
            int width = picked.getWidth();
            int height = width * options.getAspectY() / options.getAspectX();
            if (height > picked.getHeight()) {
                height = picked.getHeight();
                width = height * options.getAspectX() / options.getAspectY();
            }
            // Crops the middle at once and shows no crop screen, unlike TakePhoto, which lets the
            // user frame the crop; for example, a 1000x800 picture at aspect 4:3 gives height
            // 1000*3/4 = 750, which is at most 800, so a 1000x750 crop at (0, 25) is kept.
            Bitmap.createBitmap(picked, (picked.getWidth() - width) / 2, (picked.getHeight() - height) / 2, width, height)
                    .compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            listener.takeFail(new TResult(null), e.toString());
            return;
        }
        listener.takeSuccess(new TResult(new TImage(outPutUri.getPath())));
    }

    public interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
