/*
 * Tests the launcher and the main tab screen under Robolectric. Each launch test builds
 * ShanpingActivity, lets two seconds pass through Host.idle and then requires Host.startNext to
 * find MainTabActivity. The variants first set the ads flag on the Ads row or empty the Ads list,
 * and each puts that state back in a finally block, even when an assertion fails.
 */
package com.braterex.sajiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.ViewGroup;
import android.widget.RadioButton;

import cn.bmob.v3.BmobStore;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import com.braterex.sajiao.bean.Ads;
import com.braterex.sajiao.ui.activity.MainTabActivity;
import com.braterex.sajiao.ui.activity.ShanpingActivity;
import com.braterex.sajiao.utils.SharePreUtil;
import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launchAwardsPointsAndOpensMainTabsAfterTwoSeconds() {
        // setup() takes the activity through create, start and resume, so the launch award and its
        // toast have happened by the next line.
        ShanpingActivity splash = Robolectric.buildActivity(ShanpingActivity.class).setup().get();
        assertEquals(10, SharePreUtil.getCurrentJifeng(splash));
        assertEquals("每次打开App都会奖励您10个积分哦~", ShadowToast.getTextOfLatestToast());
        Host.idle(2000);
        Host.startNext(splash, MainTabActivity.class);
        // After the 2000 ms wait, the launcher has started MainTabActivity and is finishing
        // itself.
        assertTrue(splash.isFinishing());
        assertFalse(SharePreUtil.isAdsVisible(splash));
    }

    @Test
    public void visibleAdsAreCachedAndTheMissingSplashAdStillLeadsToMainTabs() {
        // The row is changed before the launcher is built; the assertion below shows the launcher
        // copied visible=true into SharePreUtil, whose default is false.
        setAdsVisible(true);
        try {
            ShanpingActivity splash = Robolectric.buildActivity(ShanpingActivity.class).setup().get();
            Host.idle(2000);
            Host.startNext(splash, MainTabActivity.class);
            assertTrue(SharePreUtil.isAdsVisible(splash));
        } finally {
            // Put back so the row reads false again for later tests.
            setAdsVisible(false);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void withoutTheAdsRowTheSplashStillOpensMainTabs() throws Exception {
        // The store's list for "Ads" is fetched by reflection on its static table method, and
        // clearing that list is how the row is removed.
        Method table = BmobStore.class.getDeclaredMethod("table", String.class);
        table.setAccessible(true);
        List<Object> ads = (List<Object>) table.invoke(null, "Ads");
        // The rows are copied before clearing so that the finally block restores the very same
        // objects.
        List<Object> kept = new ArrayList<>(ads);
        ads.clear();
        try {
            ShanpingActivity splash = Robolectric.buildActivity(ShanpingActivity.class).setup().get();
            Host.idle(2000);
            Host.startNext(splash, MainTabActivity.class);
        } finally {
            ads.addAll(kept);
        }
    }

    /**
     * Updates the Ads row through an Ads object that Gson fills with the row's objectId and the
     * wanted flag. The listener ignores the outcome, so a failed update shows only as a later
     * assertion failing.
     */
    private static void setAdsVisible(boolean visible) {
        new Gson().fromJson("{\"objectId\":\"325nH66G\",\"visible\":" + visible + "}", Ads.class).update(new UpdateListener() {
            @Override
            public void done(BmobException e) {
            }
        });
        Host.idle(0);
    }

    @Test
    public void radioButtonsSwitchTheFourTabs() {
        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // mHost is static, so it belongs to the activity built last; a new one starts on
        // "Meinvshiping".
        assertEquals("Meinvshiping", MainTabActivity.mHost.getCurrentTabTag());
        // The arrays pair by index: clicking buttons[i] must select tags[i].
        int[] buttons = {R.id.radio_button0, R.id.radio_button1, R.id.radio_button2, R.id.radio_button_meinvshiping};
        String[] tags = {"ONE", "TWO", "THREE", "Meinvshiping"};
        for (int i = 0; i < buttons.length; i++) {
            ((RadioButton) tabs.findViewById(buttons[i])).performClick();
            assertEquals(tags[i], MainTabActivity.mHost.getCurrentTabTag());
        }
    }

    @Test
    public void theBannerJoinsAdcontentOnlyWithTheAdsFlag() {
        // Both permissions are granted before either build, so the ads flag is the only difference
        // between the two builds.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        assertEquals(0, ((ViewGroup) tabs.findViewById(R.id.adcontent)).getChildCount());

        // A second activity is built because the first was created while the flag was false;
        // Host.idle(0) runs before the single banner child is counted.
        SharePreUtil.setAdsVisible(true, tabs);
        tabs = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        Host.idle(0);
        assertEquals(1, ((ViewGroup) tabs.findViewById(R.id.adcontent)).getChildCount());
    }
}
