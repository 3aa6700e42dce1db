/*
 * Registers a new Bmob account that needs a username, a password typed twice and a cropped avatar.
 * Tapping the avatar starts TakePhoto's gallery pick with a square crop, and takeSuccess stores
 * the path and marks the avatar as ready. On next, onClick validates the input. Then the chain
 * runs uploadImage, sendUser and login, and each step starts only in the previous step's success
 * callback. The progress dialog opened before the upload is closed on every failure path and after
 * the login attempt, and a successful login finishes the screen.
 */
package com.braterex.sajiao.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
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

public class RegisterActivity extends TakePhotoActivity {
    @Bind(R.id.avatar)
    ImageView avatar;

    @Bind(R.id.zhuceontit)
    RelativeLayout zhuceontit;
    @Bind(R.id.back)
    ImageButton back;
    @Bind(R.id.next)
    TextView send;

    @Bind(R.id.relativeLayout_username)
    TextInputLayout relativeLayoutUsername;
    @Bind(R.id.username_et)
    EditText usernameEt;
    @Bind(R.id.relativeLayout_password)
    TextInputLayout relativeLayoutPassword;
    @Bind(R.id.password_et)
    EditText passwordEt;

    @Bind(R.id.relativeLayout_re_password)
    TextInputLayout relativeLayoutRePassword;
    @Bind(R.id.re_password_et)
    EditText rePasswordEt;

    /**
     * Set only by takeSuccess; together with isSuccess it gates registration, so the user must
     * finish a pick and crop first.
     */
    private String avatarPath = "";
    private boolean isSuccess = false;
    /**
     * Copied from the inputs in onClick so the asynchronous upload and sign-up callbacks can still
     * read them.
     */
    private String username;
    private String password;
    private SweetAlertDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_user);
        // Binding has to follow setContentView, since the bound views exist only after the layout
        // is inflated.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.back, R.id.avatar, R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.next:
                username = usernameEt.getText().toString();
                password = passwordEt.getText().toString();
                String rePassword = rePasswordEt.getText().toString();
                // Checks run in order (username, password, its confirmation, avatar), and only the
                // first failure is reported.
                if (TextUtils.isEmpty(username)) {
                    relativeLayoutUsername.setErrorEnabled(true);
                    relativeLayoutUsername.setError("用户名不能为空");
                    toast("出错了", "用户名不能为空~");
                } else {
                    relativeLayoutUsername.setErrorEnabled(false);
                    if (TextUtils.isEmpty(password)) {
                        relativeLayoutPassword.setErrorEnabled(true);
                        relativeLayoutPassword.setError("密码不能为空");
                        toast("出错了", "密码不能为空~");
                    } else {
                        relativeLayoutPassword.setErrorEnabled(false);
                        // Clears the confirmation error before rechecking, so a stale mismatch
                        // message disappears once the two passwords agree.
                        relativeLayoutRePassword.setErrorEnabled(false);
                        if (!password.equals(rePassword)) {
                            relativeLayoutRePassword.setErrorEnabled(true);
                            relativeLayoutRePassword.setError("两次输入的密码不一致");
                            toast("出错了", "两次输入的密码不一致~");
                        } else if (TextUtils.isEmpty(avatarPath) || !isSuccess) {
                            toast("出错了", "请添加头像~");
                        } else {
                            // Reached only when every check passed; showDialogLoading appends an
                            // ellipsis to this title.
                            showDialogLoading("正在注册...");
                            uploadImage(avatarPath);
                        }
                    }
                }
                break;
            case R.id.avatar:
                // The cropped result comes back through takeSuccess, takeFail or takeCancel.
                getTakePhoto().onPickFromGalleryWithCrop(getUri(), getCropOptions());
                break;
        }
    }

    /**
     * * 获取保存图片的地址
     */
    public Uri getUri() {
        // The current time in milliseconds names the file, so each crop gets its own file; the
        // temp folder is created first if it is missing.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        return Uri.fromFile(file);
    }

    /**
     * * 获取裁剪参数
     */
    public CropOptions getCropOptions() {
        // Asks for a 1:1 crop done by TakePhoto's own crop screen.
        return new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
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
        // Marks the avatar as ready. The image's original path is stored for uploadImage and
        // loaded into a circular preview, with circle_bg shown while loading and on error.
        isSuccess = true;
        TImage image = result.getImage();
        avatarPath = image.getOriginalPath();
        Glide.with(this).
                load(avatarPath).placeholder(R.drawable.circle_bg).error(R.drawable.circle_bg)
                .transform(new CircleTransform(this)).into(avatar);
    }

    private void uploadImage(String path) {
        final BmobFile bmobFile = new BmobFile(new File(path));
        // The avatar is uploaded first, and the user record is created only after the file is
        // stored, since sendUser attaches this BmobFile.
        bmobFile.uploadblock(new UploadFileListener() {

            @Override
            public void done(BmobException e) {
                if (e == null) {
                    sendUser(password, username, bmobFile);
                } else {
                    hideDialogLoading();
                    toast("失败了", "注册失败了~~");
                }
            }
        });
    }

    private void sendUser(final String password, final String username, BmobFile bmobFile) {
        SajiaoUser user = new SajiaoUser();
        user.setPassword(password);
        user.setAvatarPath(bmobFile);
        user.setUsername(username);
        // Marks accounts made through this form with the source tag zhuce.
        user.setUserFrom("zhuce");
        user.signUp(new SaveListener<SajiaoUser>() {
            @Override
            public void done(SajiaoUser bmobUser, BmobException e) {
                if (e == null) {
                    // Logs in with the same credentials before the screen is finished.
                    login(username, password);
                } else {
                    toast("注册失败", "用户名已经存在了哦~");
                    hideDialogLoading();
                }
            }
        });
    }


    private void login(final String username, String password) {
        SajiaoUser sajiaoUser = new SajiaoUser();
        sajiaoUser.setUsername(username);
        sajiaoUser.setPassword(password);
        sajiaoUser.login(new SaveListener<SajiaoUser>() {
            @Override
            public void done(SajiaoUser bmobUser, BmobException e) {
                if (e == null) {
                    Log.d("RegisterActivity", bmobUser.getObjectId());
                    Toasty.success(RegisterActivity.this, "恭喜您，注册成功!", Toast.LENGTH_SHORT, true).show();
                    finish();
                } else {
                    toast("注册失败", "用户名已经存在了哦~");
                }
                // Runs after either branch, so the dialog closes whether or not the login
                // succeeded.
                hideDialogLoading();
            }
        });
    }

    private void toast(String title, String content) {
        Alerter.create(RegisterActivity.this)
                .setTitle(title)
                .setBackgroundColor(R.color.colorPrimary)
                .setText(content)
                .show();
    }

    public void showDialogLoading(String content) {
        // Each call creates a new dialog that cannot be cancelled and overwrites pDialog, so
        // hideDialogLoading dismisses only the latest one.
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.colorPrimary));
        pDialog.setTitleText(content + "...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    public void hideDialogLoading() {
        // pDialog stays null until showDialogLoading has run once.
        if (pDialog != null) {
            pDialog.dismiss();
        }
    }
}
