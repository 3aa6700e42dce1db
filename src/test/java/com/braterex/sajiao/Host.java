/*
 * Helpers shared by the tests that act for the Android system and the network around the app under
 * Robolectric. Time only moves when `idle` runs the paused main looper, so each helper that starts
 * an activity or calls the backend idles afterwards, letting posted callbacks run before the
 * caller asserts. `startNext` and `startCurrentTab` turn Intents that Robolectric merely records
 * into built and resumed activities. `loginNewUser` and `offline` shape backend state, and
 * `visibleTexts` flattens what a screen shows into a list of strings.
 */
package com.braterex.sajiao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.braterex.sajiao.bean.SajiaoUser;
import com.braterex.sajiao.ui.activity.MainTabActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;

/**
 * Robolectric's part as the app's host: lets time pass, starts what an activity asked for, and
 * reads what a screen shows.
 */
public final class Host {
    private Host() {
    }

    /**
     * Advances the main looper's clock by `millis` and runs every task due by then; `idle(0)` runs
     * only the tasks already due.
     */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Starts the activity that from last asked for, as the system would.
     */
    public static <T extends Activity> T startNext(Activity from, Class<T> type) {
        // `getNextStartedActivity` consumes the recorded Intent, so a second call returns the next
        // one or null. A null or mismatched Intent fails the test and names what was started
        // instead.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, was " + intent);
        }
        // Building with the recorded Intent passes its extras to the activity exactly as the
        // caller sent them.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(0);
        return activity;
    }

    /**
     * Robolectric's TabHost records each tab's Intent and starts nothing; this starts the current
     * tab's activity.
     */
    public static Activity startCurrentTab(MainTabActivity tabs) throws ClassNotFoundException {
        // Reads the TabHost from the static `MainTabActivity.mHost`, not from the `tabs` argument,
        // so a `MainTabActivity` must already have been set up.
        ShadowTabHost host = Shadow.extract(MainTabActivity.mHost);
        ShadowTabHost.ShadowTabSpec spec = Shadow.extract(host.getCurrentTabSpec());
        Intent intent = spec.getContentAsIntent();
        // The tab's Intent names its target by class name. `asSubclass` throws
        // `ClassCastException` if that class is not an `Activity`.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(0);
        return activity;
    }

    /**
     * Signs up a new user with the given name (password "secret") and logs it in, through the
     * backend as the register screen would.
     */
    public static SajiaoUser loginNewUser(String name) {
        SajiaoUser user = new SajiaoUser();
        // The `nanoTime` suffix keeps usernames distinct across tests and repeated calls, so
        // sign-up never collides with an earlier user of the same base name.
        user.setUsername(name + System.nanoTime());
        user.setPassword("secret");
        // Both callbacks ignore their outcome. Sign-up and login are queued back to back, and the
        // single `idle(0)` below lets both complete before the current user is read back.
        user.signUp(new SaveListener<SajiaoUser>() {
            @Override
            public void done(SajiaoUser result, BmobException e) {
            }
        });
        user.login(new SaveListener<SajiaoUser>() {
            @Override
            public void done(SajiaoUser result, BmobException e) {
            }
        });
        idle(0);
        return SajiaoUser.getCurrentUser(SajiaoUser.class);
    }

    /**
     * Cuts the backend off (true) or joins it again (false), as a lost network would.
     */
    public static void offline(boolean offline) {
        // The flag is a JVM-wide system property and stays set until changed, so callers must
        // switch it back with `offline(false)`.
        System.setProperty("bmob.offline", String.valueOf(offline));
    }

    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /**
     * Walks depth-first in child order. A view that is not `VISIBLE` prunes its whole subtree, and
     * `TextView`s with empty text are skipped.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
