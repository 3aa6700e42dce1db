/*
 * Robolectric tests that drive the account screens through their views. They type into fields, tap
 * by id, and check errors, banners, toasts, started activities and the logged-in user. Each test
 * starts logged out and ends back online, and several rely on the Host helper for fresh accounts,
 * for waiting on queued work and for reading the texts on screen. Names and texts built from
 * System.nanoTime keep rows from earlier runs from matching.
 */
package com.braterex.sajiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.braterex.sajiao.bean.AdviceInfo;
import com.braterex.sajiao.bean.SajiaoUser;
import com.braterex.sajiao.bean.tuku;
import com.braterex.sajiao.ui.activity.AdviceActivity;
import com.braterex.sajiao.ui.activity.LoginActivity;
import com.braterex.sajiao.ui.activity.ModifyPersonActivity;
import com.braterex.sajiao.ui.activity.PersonActivity;
import com.braterex.sajiao.ui.activity.PublishXiuzhaoActivity;
import com.braterex.sajiao.ui.activity.RegisterActivity;
import com.braterex.sajiao.ui.activity.StarVoiceDetailActivity;
import com.braterex.sajiao.ui.activity.XiuzhaoActivity;
import com.braterex.sajiao.ui.activity.ZhuanJifengActivity;
import com.braterex.sajiao.ui.adapter.JingxuanTukuAdapter;
import com.braterex.sajiao.utils.SharePreUtil;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Login, register, the me tab, editing the profile, advice, earning points and picture sets.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    /**
     * Logging out first stops a user left behind by another test from changing what the screens
     * show.
     */
    @Before
    public void logOut() {
        BmobUser.logOut();
    }

    /**
     * Runs even when a test fails, so a test that went offline cannot leave later tests offline.
     */
    @After
    public void online() {
        Host.offline(false);
    }

    /**
     * Returns null when the layout has no error set; assertNull relies on this both before an
     * error appears and after it is fixed.
     */
    private static String error(Activity activity, int layout) {
        CharSequence error = ((TextInputLayout) activity.findViewById(layout)).getError();
        return error == null ? null : error.toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Host.idle(0);
    }

    /**
     * Taps the avatar and answers the gallery pick with a picture file.
     */
    private static void pickAvatar(Activity activity, int avatar) throws Exception {
        // The file is written before the tap, because the reply to the picker points at it and the
        // screen then reads it.
        File picture = new File(Environment.getExternalStorageDirectory(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(activity, avatar);
        // The tap must start an ACTION_PICK intent; the reply to that same intent carries the
        // file's URI as its data.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    @Test
    public void loginChecksUsernameThenPasswordThenThePair() {
        // The new account is logged out again and only its name is kept. The correct password
        // typed later relies on this account's password being "secret".
        String name = Host.loginNewUser("driver").getUsername();
        BmobUser.logOut();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With both fields empty, only the name error shows, which proves the name is checked
        // first.
        click(login, R.id.button_login);
        assertEquals("请输入用户名", error(login, R.id.relativeLayout_username));
        assertNull(error(login, R.id.relativeLayout_password));
        type(login, R.id.editText_username, name);
        click(login, R.id.button_login);
        assertEquals("请输入密码", error(login, R.id.relativeLayout_password));
        // A wrong password shows a banner rather than a field error, and leaves no current user.
        type(login, R.id.editText_password, "wrong");
        click(login, R.id.button_login);
        assertTrue(Host.visibleTexts(login).contains("用户名或密码错误了~"));
        assertNull(SajiaoUser.getCurrentUser(SajiaoUser.class));
        type(login, R.id.editText_password, "secret");
        click(login, R.id.button_login);
        assertEquals("登录成功~", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        assertEquals(name, SajiaoUser.getCurrentUser(SajiaoUser.class).getUsername());

        // A second login screen checks that opening register replaces it instead of stacking on
        // top of it.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.button_register);
        Host.startNext(login, RegisterActivity.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerNeedsNameThenPasswordTwiceThenAvatarAndRefusesATakenName() throws Exception {
        // nanoTime keeps the name unused on the backend from one run to the next.
        String name = "new" + System.nanoTime();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(register, R.id.next);
        assertEquals("用户名不能为空", error(register, R.id.relativeLayout_username));
        type(register, R.id.username_et, name);
        click(register, R.id.next);
        assertNull(error(register, R.id.relativeLayout_username));
        assertEquals("密码不能为空", error(register, R.id.relativeLayout_password));
        type(register, R.id.password_et, "secret");
        // The repeated password only has two letters swapped, so only the match check can catch
        // it.
        type(register, R.id.re_password_et, "secrte");
        click(register, R.id.next);
        assertEquals("两次输入的密码不一致", error(register, R.id.relativeLayout_re_password));
        type(register, R.id.re_password_et, "secret");
        click(register, R.id.next);
        assertNull(error(register, R.id.relativeLayout_re_password));
        // All three fields are valid but there is no avatar, so the screen asks for one with a
        // banner.
        assertTrue(Host.visibleTexts(register).contains("请添加头像~"));
        pickAvatar(register, R.id.avatar);
        click(register, R.id.next);
        assertEquals("恭喜您，注册成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());
        SajiaoUser user = SajiaoUser.getCurrentUser(SajiaoUser.class);
        assertEquals(name, user.getUsername());
        // The saved avatar's URL must be a file URI whose path exists on the device.
        assertTrue(new File(Uri.parse(user.getAvatarPath().getUrl()).getPath()).exists());

        // Registering the same name again, with a valid avatar and matching passwords, must fail
        // on the name alone and keep the screen open.
        RegisterActivity again = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(again, R.id.username_et, name);
        type(again, R.id.password_et, "other");
        type(again, R.id.re_password_et, "other");
        pickAvatar(again, R.id.avatar);
        click(again, R.id.next);
        assertTrue(Host.visibleTexts(again).contains("用户名已经存在了哦~"));
        assertFalse(again.isFinishing());
    }

    @Test
    public void meAsksForLoginThenShowsTheUserAndOpensItsPages() {
        // The controller is kept so the screen can be paused and resumed after logging in.
        ActivityController<PersonActivity> controller = Robolectric.buildActivity(PersonActivity.class).setup();
        PersonActivity me = controller.get();
        // While logged out, the me tab shows a login prompt and zero points.
        assertTrue(Host.visibleTexts(me).contains("点击去登录"));
        assertTrue(Host.visibleTexts(me).contains("当前积分：0"));
        // Without a user, first and my_mengzhao both lead to login, while advice and points open
        // directly.
        click(me, R.id.first);
        assertEquals("请登录~", ShadowToast.getTextOfLatestToast());
        Host.startNext(me, LoginActivity.class);
        click(me, R.id.my_mengzhao);
        Host.startNext(me, LoginActivity.class);
        click(me, R.id.my_advice);
        Host.startNext(me, AdviceActivity.class);
        click(me, R.id.my_jifeng);
        Host.startNext(me, ZhuanJifengActivity.class);

        String name = Host.loginNewUser("me").getUsername();
        // Only a pause and resume follow the login, so the screen is expected to pick up the new
        // user on resume without being rebuilt.
        controller.pause().resume();
        assertEquals(name, ((TextView) me.findViewById(R.id.nickname)).getText().toString());
        assertEquals(View.VISIBLE, me.findViewById(R.id.level).getVisibility());
        click(me, R.id.my_mengzhao);
        // Once logged in, my_mengzhao opens XiuzhaoActivity with isPerson set to true instead of
        // going to login.
        assertTrue(Host.startNext(me, XiuzhaoActivity.class).getIntent().getBooleanExtra("isPerson", false));
        click(me, R.id.first);
        Host.startNext(me, ModifyPersonActivity.class);
    }

    @Test
    public void editingTheProfileSavesNicknameAndAvatarButNotAnEmptyName() throws Exception {
        SajiaoUser user = Host.loginNewUser("editor");
        ModifyPersonActivity edit = Robolectric.buildActivity(ModifyPersonActivity.class).setup().get();
        // The nickname box is expected to start out holding the account's username.
        assertEquals(user.getUsername(), ((EditText) edit.findViewById(R.id.modify_nickname)).getText().toString());
        // An empty nickname is refused with a banner.
        type(edit, R.id.modify_nickname, "");
        click(edit, R.id.right_btn);
        assertTrue(Host.visibleTexts(edit).contains("昵称不能为空~~"));
        pickAvatar(edit, R.id.modify_avatar);
        type(edit, R.id.modify_nickname, "车迷");
        click(edit, R.id.right_btn);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        assertEquals("车迷", SajiaoUser.getCurrentUser(SajiaoUser.class).getNickName());
        assertNotNull(SajiaoUser.getCurrentUser(SajiaoUser.class).getAvatarPath().getUrl());
        // A newly built me screen shows the saved nickname, which proves it reached the current
        // user and not just the edit screen.
        PersonActivity me = Robolectric.buildActivity(PersonActivity.class).setup().get();
        assertEquals("车迷", ((TextView) me.findViewById(R.id.nickname)).getText().toString());
        ImageView avatar = (ImageView) me.findViewById(R.id.avatar);
        // Polls up to 100 rounds, each a 50 ms sleep plus idling, so about five seconds of sleep
        // at most, waiting for the avatar load to finish.
        for (int i = 0; i < 100 && !(avatar.getDrawable() instanceof TransitionDrawable); i++) {
            Thread.sleep(50);
            Host.idle(500);
        }
        // Glide fades from the placeholder to the loaded picture; a failed load leaves the placeholder.
        assertTrue(avatar.getDrawable() instanceof TransitionDrawable);
        assertTrue(((TransitionDrawable) avatar.getDrawable()).getDrawable(1) instanceof GlideDrawable);
    }

    @Test
    public void adviceIsRefusedWhenEmptyKeptWhenTheSaveFailsAndSavedOtherwise() {
        AdviceActivity advice = Robolectric.buildActivity(AdviceActivity.class).setup().get();
        click(advice, R.id.right_btn);
        assertEquals("请给点建议~~", error(advice, R.id.relativeLayout_username));
        // A unique text lets the final query count only this test's saves.
        String text = "多加些车标" + System.nanoTime();
        type(advice, R.id.editText_username, text);
        // Offline, the save fails with a toast and the screen stays open; the retry below sends
        // the same typed text.
        Host.offline(true);
        click(advice, R.id.right_btn);
        assertEquals("反馈失败了，请稍后再试~~", ShadowToast.getTextOfLatestToast());
        assertFalse(advice.isFinishing());
        Host.offline(false);
        click(advice, R.id.right_btn);
        assertEquals("反馈成功~~", ShadowToast.getTextOfLatestToast());
        assertTrue(advice.isFinishing());
        // Exactly one match shows that the failed attempt stored nothing and the retry stored one
        // row.
        BmobQuery<AdviceInfo> query = new BmobQuery<>();
        query.addWhereEqualTo("title", text);
        final List<AdviceInfo> saved = new ArrayList<>();
        query.findObjects(new FindListener<AdviceInfo>() {
            @Override
            public void done(List<AdviceInfo> list, BmobException e) {
                saved.addAll(list);
            }
        });
        Host.idle(0);
        assertEquals(1, saved.size());
    }

    @Test
    public void ratingEarnsTwoHundredPointsOnReturnAndAskingOpensPublish() {
        ActivityController<ZhuanJifengActivity> controller = Robolectric.buildActivity(ZhuanJifengActivity.class).setup();
        ZhuanJifengActivity earn = controller.get();
        // checkActivities(true) makes starting an intent that no activity can handle throw, and
        // the screen answers that with its not-online banner.
        shadowOf(earn.getApplication()).checkActivities(true);
        click(earn, R.id.haoping);
        assertTrue(Host.visibleTexts(earn).contains("软件可能还没在相应应用商店上线，上线后再好评吧"));
        // With checking off, the market intent is simply recorded, and its URI must name this
        // package.
        shadowOf(earn.getApplication()).checkActivities(false);
        click(earn, R.id.haoping);
        assertEquals(Uri.parse("market://details?id=com.braterex.sajiao"), shadowOf(earn).getNextStartedActivity().getData());
        // Returning to the screen after the store visit grants 200 points and shows a toast.
        controller.pause().stop().restart().start().resume();
        assertEquals(200, SharePreUtil.getCurrentJifeng(earn));
        assertEquals("好评成功，已经获取200积分", ShadowToast.getTextOfLatestToast());
        // A second return without another tap still leaves 200, so returning alone does not add
        // the points again.
        controller.pause().stop().restart().start().resume();
        assertEquals(200, SharePreUtil.getCurrentJifeng(earn));
        // Asking opens the publish screen and closes this one.
        click(earn, R.id.wenwen);
        Host.startNext(earn, PublishXiuzhaoActivity.class);
        assertTrue(earn.isFinishing());
    }

    @Test
    public void pictureSetsShowTheirCountsAndOpenTheirKeyword() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // tuku has no setters, so Gson fills its private fields from the JSON. The thumb URL
        // points at no file, which is why only texts are checked.
        tuku row = new Gson().fromJson("{\"keyword\":\"宝马\",\"dis\":\"宝马图集\",\"zanNumber\":3,"
                + "\"commentNumber\":1,\"thumb\":{\"url\":\"file:///none.png\"}}", tuku.class);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new JingxuanTukuAdapter(new ArrayList<>(Collections.singletonList(row)), activity));
        activity.setContentView(list);
        // Measuring and laying out by hand makes the RecyclerView create its rows without waiting
        // for a frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        List<String> texts = Host.visibleTexts(activity);
        assertTrue(texts.contains("宝马图集") && texts.contains("3") && texts.contains("1"));
        // Tapping the row's root view opens the detail screen with the row's keyword as its title.
        list.getChildAt(0).performClick();
        StarVoiceDetailActivity detail = Host.startNext(activity, StarVoiceDetailActivity.class);
        assertEquals("宝马", ((TextView) detail.findViewById(R.id.title)).getText().toString());
    }
}
