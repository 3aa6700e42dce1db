/*
 * Lets the signed-in user publish a text post with up to three pictures to Bmob. Pictures are
 * picked or previewed through the BGA photo picker, and onActivityResult and the delete callback
 * keep imageFilePath in step with what the grid shows. Tapping the right button checks the text.
 * Then uploadPhotos builds a XiuzhaoInfo, uploads any pictures in one batch and places each
 * returned BmobFile into the record through fillDataWithImage. Finally uploadHuatiInfo saves the
 * record. The loading view opened in onClick is closed either by the save callback or by the batch
 * error callback.
 */
package com.braterex.sajiao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UploadBatchListener;

import com.braterex.sajiao.R;
import com.braterex.sajiao.bean.SajiaoUser;
import com.braterex.sajiao.bean.XiuzhaoInfo;
import com.braterex.sajiao.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishXiuzhaoActivity extends BaseActivity implements View.OnClickListener, BGASortableNinePhotoLayout.Delegate {
    @Bind(R.id.back)
    ImageButton back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.right_btn)
    ImageButton right_btn;
    @Bind(R.id.et_add_content)
    EditText add_content;
    @Bind(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout add_photos;
    private boolean isClick = false;
    /**
     * Local paths of the chosen pictures, in grid order; uploadPhotos reads this list, so it must
     * match what add_photos shows when the user publishes.
     */
    private ArrayList<String> imageFilePath = new ArrayList<>();

    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 1;
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2;
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private static final String EXTRA_MOMENT = "EXTRA_MOMENT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right below, so they must be ready once super.onCreate returns.
        super.onCreate(savedInstanceState);
        initNinePhoto();
        back.setOnClickListener(this);
        right_btn.setOnClickListener(this);
        right_btn.setImageResource(R.mipmap.publish);
        title.setText("发布问问");
    }

    private void initNinePhoto() {
        // The plus tile stays on and sorting is off, so the grid order is the order of selection,
        // and the grid holds at most three pictures.
        add_photos.setIsPlusSwitchOpened(true);
        add_photos.setIsSortable(false);
        add_photos.setMaxItemCount(3);
        add_photos.setDelegate(this);
        add_photos.init(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_btn:
                String huatiContent = add_content.getText().toString();
                // Only the text is required; an empty picture list still publishes, through the
                // direct save in uploadPhotos.
                if (!TextUtils.isEmpty(huatiContent)) {
                    showLoading("正在上传...");
                    uploadPhotos(huatiContent);
                } else {
                    Toast.makeText(this, "别忘记填写内容哦~", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void uploadPhotos(String content) {
        //保存XzInfo
        final SajiaoUser user = SajiaoUser.getCurrentUser(SajiaoUser.class);
        final XiuzhaoInfo info = new XiuzhaoInfo();
        info.setUser(user);
        info.setYoukeUrl(Utils.getCommentYoukeUrl());
        info.setTitle(content);
        info.setCommentNumber(0);
        info.setOk(true);
        // With no pictures the record is saved at once; otherwise the paths are copied into an
        // array for the batch upload and the save waits for the last upload to report.
        int imageFileSize = imageFilePath.size();
        if (imageFileSize == 0) {
            uploadHuatiInfo(info);
        } else {
            final String[] filePaths = new String[imageFileSize];
            for (int i = 0; i < imageFileSize; i++) {
                filePaths[i] = imageFilePath.get(i);
            }
            BmobFile.uploadBatch(filePaths, new UploadBatchListener() {

                @Override
                public void onSuccess(List<BmobFile> files, List<String> urls) {
                    // Runs on every batch callback, so each call fills one more image slot before
                    // the completeness check below.
                    fillDataWithImage(files, info);
                    //1、files-上传完成后的BmobFile集合，是为了方便大家对其上传后的数据进行操作，例如你可以将该文件保存到表中
                    //2、urls-上传文件的完整url地址
                    if (urls.size() == filePaths.length) {//如果数量相等，则代表文件全部上传完成
                        // Example: with three paths, the first two callbacks only fill slots, and
                        // the third, where urls has three entries, saves the record.
                        uploadHuatiInfo(info);
                    }
                }

                @Override
                public void onError(int statuscode, String errormsg) {
                    Log.d("PublishXiuzhaoActivity", errormsg);
                    hideLoading();
                    topToast("失败了~", "上传失败喽，" + errormsg);
                }

                @Override
                public void onProgress(int curIndex, int curPercent, int total,
                                       int totalPercent) {
                    //1、curIndex--表示当前第几个文件正在上传
                    //2、curPercent--表示当前上传文件的进度值（百分比）
                    //3、total--表示总的上传文件数
                    //4、totalPercent--表示总的上传进度（百分比）
                }
            });
        }
    }

    /**
     * The slot is chosen by the size of the list so far. Example: after the second upload, files
     * holds two entries, so case 2 runs and files.get(1) becomes image two, while image one was
     * set on the first call. A null list leaves info unchanged.
     */
    private void fillDataWithImage(List<BmobFile> files, XiuzhaoInfo info) {
        //每上传完一个文件回调一次，files为目前已上传的全部文件，最新的文件按数量放入对应位置
        if (files != null) {
            switch (files.size()) {
                case 1:
                    info.setImagePathOne(files.get(0));
                    break;
                case 2:
                    info.setImagePathTwo(files.get(1));
                    break;

                case 3:
                    info.setImagePathThree(files.get(2));
                    break;
                case 4:
                    info.setImagePathFour(files.get(3));
                    break;
                case 5:
                    info.setImagePathFive(files.get(4));
                    break;
                case 6:
                    info.setImagePathSix(files.get(5));
                    break;
            }
        }
    }

    /**
     * The loading view is hidden on both outcomes. On success the list is cleared, RESULT_OK is
     * returned with an empty intent, and points are awarded through processJifeng with
     * PUBLISH_WENWEN.
     */
    private void uploadHuatiInfo(XiuzhaoInfo info) {
        // On failure the picked paths stay in imageFilePath, so a new tap uploads the pictures
        // again before retrying the save.
        info.save(new SaveListener<String>() {
            @Override
            public void done(String id, BmobException e) {
                hideLoading();
                if (e == null) {
                    imageFilePath.clear();
                    Intent intent= new Intent();
                    setResult(RESULT_OK,intent);
                    finish();
                    toast("恭喜你，上传成功~并且获取30个积分~");
                    Utils.processJifeng(PublishXiuzhaoActivity.this, Utils.PUBLISH_WENWEN);
                } else {
                    toast("上传失败了~");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        isClick = true;
        // Photos taken inside the picker go to this folder on external storage. The max count and
        // the current grid data are passed so the picker starts with the existing selection and
        // stays within the limit.
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
        startActivityForResult(BGAPhotoPickerActivity.newIntent(this, takePhotoDir, add_photos.getMaxItemCount(), add_photos.getData(), false), REQUEST_CODE_CHOOSE_PHOTO);
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the tile and the same path by value, keeping imageFilePath aligned with the
        // grid.
        add_photos.removeItem(position);
        imageFilePath.remove(model);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens a preview of the current pictures at the tapped position; its result is handled in
        // onActivityResult under REQUEST_CODE_PHOTO_PREVIEW.
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(this, add_photos.getMaxItemCount(), models, models, position, false), REQUEST_CODE_PHOTO_PREVIEW);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches replace the grid data and the path list with the selection the picker
        // returns, so the two stay identical after picking or previewing.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            add_photos.setData(BGAPhotoPickerActivity.getSelectedImages(data));
            imageFilePath.clear();
            imageFilePath.addAll(BGAPhotoPickerActivity.getSelectedImages(data));
        } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
            add_photos.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
            imageFilePath.clear();
            imageFilePath.addAll(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
        }
    }
    @Override
    public int getContentViewRes() {
        // Layout for this screen, handed out through the BaseActivity override.
        return R.layout.activity_publish_xiuzhao;
    }
}
