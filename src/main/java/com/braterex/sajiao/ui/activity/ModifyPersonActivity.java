/*
 * Lets the signed-in user change their nickname and avatar, then saves both to the Bmob user
 * record. initView fills the screen from the cached current user. Tapping the avatar area opens a
 * gallery pick with a square crop, and takeSuccess stores the chosen file's path in avatarPath and
 * previews it. The confirm button reads avatarPath: if a file exists there, it uploads that file
 * first and updates the user only after the upload succeeds; otherwise it updates just the
 * nickname. A non-cancelable progress dialog, kept in pDialog, covers the whole save and is
 * dismissed on every success and failure path.
 */
package com.braterex.sajiao.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;
import cn.bmob.v3.listener.UploadFileListener;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.braterex.sajiao.R;
import com.braterex.sajiao.bean.SajiaoUser;
import com.braterex.sajiao.utils.CircleTransform;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.tapadoo.alerter.Alerter;

import es.dmoral.toasty.Toasty;

import java.io.File;

public class ModifyPersonActivity extends TakePhotoActivity {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.back)
    ImageButton back;
    @Bind(R.id.right_btn)
    ImageButton rightBtn;
    @Bind(R.id.avatar)
    ImageView avatar;
    @Bind(R.id.modify_avatar)
    RelativeLayout modifyAvatar;
    @Bind(R.id.modify_nickname)
    EditText modifyNickname;
    private String username;
    private String password;
    private SajiaoUser user;
    /**
     * Local path of the image chosen in takeSuccess; the save handler checks whether a file exists
     * at this path to decide whether to upload a new avatar.
     */
    private String avatarPath = "";
    private boolean isSuccess = false;
    /**
     * Progress dialog shown during a save; each showDialogLoading replaces it, so
     * hideDialogLoading dismisses only the most recent one.
     */
    private SweetAlertDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_person);
        // Binding must follow setContentView so the @Bind fields point at the inflated views
        // before initView uses them.
        ButterKnife.bind(this);
        title.setText("信息修改");
        rightBtn.setImageResource(R.mipmap.sajiaopk_publish);
        rightBtn.setImageResource(R.mipmap.publish);
        initView();
    }

    public void initView() {
        // The user comes from the locally cached Bmob session; nickname and avatar edits are
        // applied to this object and saved with update().
        user = SajiaoUser.getCurrentUser(SajiaoUser.class);

        // The remote avatar is loaded only when a file with a non-empty URL is set; otherwise the
        // avatar view keeps its layout image.
        if (user.getAvatarPath() != null && !TextUtils.isEmpty(user.getAvatarPath().getUrl())) {
            Glide.with(this).load(user.getAvatarPath().getUrl())
                    .placeholder(R.drawable.circle_bg).error(R.drawable.circle_bg)
                    .transform(new CircleTransform(this))
                    .into(avatar);
        }
        // Falls back to the username when no nickname is set, and moves the cursor to the end of
        // the prefilled text in both cases.
        if (!TextUtils.isEmpty(user.getNickName())) {
            modifyNickname.setText(user.getNickName());
            modifyNickname.setSelection(user.getNickName().length()); //设置光标位置
        } else {
            modifyNickname.setText(user.getUsername());
            modifyNickname.setSelection(user.getUsername().length()); //设置光标位置
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @OnClick({R.id.back, R.id.right_btn, R.id.modify_avatar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_btn:
                // Declared final because the nested upload and update callbacks capture it.
                final String nickName = modifyNickname.getText().toString();
                if (TextUtils.isEmpty(nickName)) {
                    toast("提示", "昵称不能为空~~");
                    break;
                }
                // The dialog cannot be cancelled by the user, so every callback branch below calls
                // hideDialogLoading to release the screen.
                showDialogLoading("正在修改");

                if (new File(avatarPath).exists()) {

                    final BmobFile file = new BmobFile(new File(avatarPath));
                    // The upload runs asynchronously; the avatar and nickname are set on the user
                    // only inside the success branch, so a failed upload leaves the user object
                    // unchanged.
                    file.upload(new UploadFileListener() {

                        @Override
                        public void done(BmobException e) {
                            if (e == null) {
                                user.setAvatarPath(file);
                                user.setNickName(nickName);
                                // A single update call saves both the new avatar file reference
                                // and the nickname.
                                user.update(new UpdateListener() {
                                    @Override
                                    public void done(BmobException e) {
                                        hideDialogLoading();
                                        if (e == null) {
                                            // On success the screen closes, and the profile screen
                                            // reloads the user when it resumes.
                                            finish();
                                            Toasty.success(ModifyPersonActivity.this, "修改成功").show();
                                        } else {
                                            toast("失败了", "修改失败喽~");
                                        }
                                    }
                                });
                            } else {
                                hideDialogLoading();
                                toast("失败了", "修改失败喽~");
                            }
                        }

                    });
                } else {
                    // No picked image file exists, so only the nickname is saved and the current
                    // avatar is kept.
                    user.setNickName(nickName);
                    user.update(new UpdateListener() {
                        @Override
                        public void done(BmobException e) {
                            hideDialogLoading();
                            if (e == null) {
                                finish();
                                Toasty.success(ModifyPersonActivity.this, "修改成功").show();
                            } else {
                                toast("失败了", "修改失败喽~");
                            }
                        }
                    });
                }
                break;
            case R.id.modify_avatar:
                // Starts the gallery pick and crop, writing the result to a fresh file from
                // getUri; the outcome arrives in takeSuccess, takeFail or takeCancel.
                getTakePhoto().onPickFromGalleryWithCrop(getUri(), getCropOptions());
        }
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        isSuccess = true;
        TImage image = result.getImage();
        // Stores the path reported by the image result so the next save uploads it; the preview
        // below shows it as a circle before it is saved.
        avatarPath = image.getOriginalPath();
        Glide.with(this).load(avatarPath)
                .placeholder(R.drawable.circle_bg).error(R.drawable.circle_bg)
                .transform(new CircleTransform(this))
                .into(avatar);
    }

    public Uri getUri() {
        // Each call builds a new file name from the current time in milliseconds, such as
        // temp/<millis>.jpg under external storage, and creates the temp folder first if it is
        // missing.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        return Uri.fromFile(file);
    }

    /**
     * Asks for a 1:1 crop using the TakePhoto library's own crop screen.
     */
    public CropOptions getCropOptions() {
        // 下面是其他的一些配置项
        return new CropOptions.Builder()
                .setAspectX(1)
                .setAspectY(1)
                .setWithOwnCrop(true)// 是否使用takephoto自带的裁剪工具
                .create();
    }

    /**
     * Shows a banner message at the top of the screen, used here for validation and save failures.
     */
    private void toast(String title, String content) {
        Alerter.create(this)
                .setTitle(title)
                .setBackgroundColor(R.color.colorPrimary)
                .setText(content)
                .show();
    }


    /**
     * 展示加载动画
     */
    public void showDialogLoading(String title) {
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.colorPrimary));
        // Appends an ellipsis to the given text, so "正在修改" is shown as "正在修改...".
        pDialog.setTitleText(title + "...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    /**
     * 隐藏加载动画
     */
    public void hideDialogLoading() {
        // The null check covers a hide that happens before any dialog was shown.
        if (pDialog != null)
            pDialog.dismiss();
    }

}
