/*
 * Shows the profile hub: a header with avatar, nickname, level and points, plus rows that open
 * other screens. onResume rebuilds the header from the cached current user each time the screen
 * becomes visible, so edits saved in ModifyPersonActivity show up on return. The user field it
 * sets is what isLogin checks, so clicks on rows that need an account send a signed-out user to
 * LoginActivity. onClick picks the target screen from the clicked view's ID.
 */
package com.braterex.sajiao.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.braterex.sajiao.R;
import com.braterex.sajiao.bean.SajiaoUser;
import com.braterex.sajiao.utils.CircleTransform;
import com.braterex.sajiao.utils.SharePreUtil;

import es.dmoral.toasty.Toasty;

public class PersonActivity extends BaseActivity {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.back)
    ImageButton back;
    @Bind(R.id.right_btn)
    ImageButton rightBtn;
    @Bind(R.id.avatar)
    ImageView avatar;
    @Bind(R.id.nickname)
    TextView nickname;
    @Bind(R.id.level)
    TextView level;
    @Bind(R.id.first)
    RelativeLayout first;
    @Bind(R.id.my_sajiao)
    RelativeLayout mySajiao;
    @Bind(R.id.my_mengzhao)
    RelativeLayout myMengzhao;
    @Bind(R.id.my_advice)
    RelativeLayout myAdvice;
    @Bind(R.id.my_comment)
    RelativeLayout myComment;
    @Bind(R.id.my_jifeng)
    RelativeLayout myJifeng;
    @Bind(R.id.current_jifeng)
    TextView currentJifeng;
    /**
     * Refreshed on every onResume; null means nobody is signed in, and isLogin depends on it.
     */
    private SajiaoUser user;

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void onResume() {
        // The header is set up here rather than in onCreate so that sign-in or profile changes
        // made on other screens are picked up whenever this screen returns.
        super.onResume();
        back.setVisibility(View.GONE);
        title.setText("个人中心");
        rightBtn.setVisibility(View.GONE);
        // The points shown come from locally stored preferences, not from the user record.
        currentJifeng.setText("当前积分：" + SharePreUtil.getCurrentJifeng(this));
        user = SajiaoUser.getCurrentUser(SajiaoUser.class);
        // With no cached session, the header switches to a login prompt.
        if (user == null) {
            initNoLogin();
        } else {
            if (user.getAvatarPath() != null && !TextUtils.isEmpty(user.getAvatarPath().getUrl())) {
                Glide.with(this).load(user.getAvatarPath().getUrl())
                        .placeholder(R.drawable.circle_bg).error(R.drawable.circle_bg)
                        .transform(new CircleTransform(this))
                        .into(avatar);
            }
            if (!TextUtils.isEmpty(user.getNickName())) {
                nickname.setText(user.getNickName());
            } else {
                nickname.setText(user.getUsername());
            }
            // The level is made visible again because initNoLogin hides it while signed out.
            level.setVisibility(View.VISIBLE);
        }
    }

    private void initNoLogin() {
        // The nickname slot becomes a login prompt; tapping the avatar or the first row goes
        // through isLogin, which opens the login screen.
        nickname.setText("点击去登录");
        level.setVisibility(View.GONE);
    }

    @OnClick({R.id.first, R.id.my_sajiao, R.id.my_mengzhao, R.id.my_advice, R.id.my_comment, R.id.my_jifeng, R.id.avatar})
    public void onClick(View view) {
        Intent intent;
        Uri uri;
        switch (view.getId()) {
            // The avatar falls through to the first row, so both open the profile editor.
            case R.id.avatar:
            case R.id.first:
                if (!isLogin()) {
                    break;
                }
                intent = new Intent(this, ModifyPersonActivity.class);
                startActivity(intent);
                break;
            case R.id.my_sajiao:
                if (!isLogin()) {
                    break;
                }

                break;
            case R.id.my_mengzhao:
                if (!isLogin()) {
                    break;
                }
                intent = new Intent(this, XiuzhaoActivity.class);
                // The flag tells XiuzhaoActivity it was opened from the profile screen.
                intent.putExtra("isPerson", true);
                startActivity(intent);
                break;
            // Advice and points screens open without a login check.
            case R.id.my_advice:
                intent = new Intent(this, AdviceActivity.class);
                startActivity(intent);
                break;
            case R.id.my_comment:
                try {
                    // Opens the app-store page for this package; if no installed app handles the
                    // market link, starting it throws and a hint is shown instead.
                    uri = Uri.parse("market://details?id=" + getPackageName());
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    topToast("提示", "软件可能还没在相应应用商店上线，上线后再好评吧");
                }
                break;
            case R.id.my_jifeng:
                intent = new Intent(this, ZhuanJifengActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Besides returning false for a signed-out user, it shows a toast and opens LoginActivity, so
     * callers only need to stop.
     */
    private boolean isLogin() {
        if (user == null) {
            Toasty.info(this, "请登录~").show();
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return false;
        }
        return true;
    }

    @Override
    public int getContentViewRes() {
        return R.layout.activity_person;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound during onCreate, which always runs before onResume reads the bound
        // fields.
        ButterKnife.bind(this);
    }
}
