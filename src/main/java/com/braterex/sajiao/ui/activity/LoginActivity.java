/*
 * Signs a user in with a username and password through the Bmob SajiaoUser login call, or sends
 * them to registration. onClick is wired by the view binder to the back, login and register views
 * and dispatches on view id, checking that both fields are filled before any network call.
 */
package com.braterex.sajiao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.braterex.sajiao.R;
import com.braterex.sajiao.bean.SajiaoUser;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.relativeLayout_logo)
    ImageView relativeLayoutLogo;
    @Bind(R.id.editText_username)
    EditText editTextUsername;
    @Bind(R.id.relativeLayout_username)
    TextInputLayout relativeLayoutUsername;
    @Bind(R.id.editText_password)
    EditText editTextPassword;
    @Bind(R.id.relativeLayout_password)
    TextInputLayout relativeLayoutPassword;
    @Bind(R.id.button_login)
    Button buttonLogin;
    @Bind(R.id.button_register)
    Button buttonRegister;
    @Bind(R.id.right_btn)
    ImageButton rightBt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rightBt.setVisibility(View.GONE);
    }

    @Override
    public int getContentViewRes() {
        return R.layout.activity_login;
    }


    @OnClick({R.id.back, R.id.button_login, R.id.button_register})
    public void onClick(View view) {
        // Each case ends in break, so exactly one action runs per click; ids other than these
        // three do nothing.
        switch (view.getId()) {
            case R.id.back:
                // Back simply closes the screen without signing in.
                finish();
                break;
            case R.id.button_login:
                // Username is checked before password, so one click reports at most one empty
                // field; text made only of spaces is not empty to TextUtils.isEmpty and passes.
                if (TextUtils.isEmpty(editTextUsername.getText().toString())) {
                    relativeLayoutUsername.setError("请输入用户名");
                    topToast("提示：", "请输入用户名~");
                } else if (TextUtils.isEmpty(editTextPassword.getText().toString())) {
                    relativeLayoutPassword.setError("请输入密码");
                    topToast("提示：", "请输入密码~");
                } else {
                    SajiaoUser user = new SajiaoUser();
                    user.setUsername(editTextUsername.getText().toString());
                    user.setPassword(editTextPassword.getText().toString());
                    // login runs asynchronously and reports through done; a null exception means
                    // success, and the activity closes only then.
                    user.login(new SaveListener<SajiaoUser>() {
                        @Override
                        public void done(SajiaoUser o, BmobException e) {
                            if (e == null) {
                                toast("登录成功~");
                                finish();
                            } else {
                                // Any failure, including a network error, is reported as a wrong
                                // username or password.
                                topToast("失败了", "用户名或密码错误了~");
                            }
                        }
                    });
                }
                break;
            case R.id.button_register:
                Intent intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                // Finishing here means leaving the register screen does not return to this login
                // screen.
                finish();
                break;
        }
    }
}
