/*
 * Runs the app's opening path as a test without asserting anything. The launcher is created and
 * resumed, and its texts and latest toast are printed. Host.idle(2000) then covers the launch
 * delay, Host.startNext picks up the MainTabActivity the launcher opened, and Host.startCurrentTab
 * starts the screen behind the selected tab.
 */
package com.braterex.sajiao;

import android.app.Activity;

import com.braterex.sajiao.ui.activity.MainTabActivity;
import com.braterex.sajiao.ui.activity.ShanpingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app with Robolectric as its host: the launcher, the 2-second wait, the main tabs and
 * the current tab's screen, printing what each shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ShanpingActivity splash = Robolectric.buildActivity(ShanpingActivity.class).setup().get();
        show(splash);
        // ShadowToast gives null when no toast has been shown, so a missing launch toast prints
        // "null".
        System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        Host.idle(2000);
        MainTabActivity tabs = Host.startNext(splash, MainTabActivity.class);
        show(tabs);
        show(Host.startCurrentTab(tabs));
    }

    /**
     * Prints the class's simple name, then each string from Host.visibleTexts, indented.
     */
    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : Host.visibleTexts(activity)) {
            System.out.println("  " + text);
        }
    }
}
