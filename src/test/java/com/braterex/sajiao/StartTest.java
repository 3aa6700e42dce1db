package com.braterex.sajiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.braterex.sajiao.ui.activity.MainTabActivity;
import com.braterex.sajiao.ui.activity.ShanpingActivity;
import com.braterex.sajiao.utils.SharePreUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launchAwardsPointsAndOpensMainTabsAfterTwoSeconds() {
        ShanpingActivity splash = Robolectric.buildActivity(ShanpingActivity.class).setup().get();
        assertEquals(10, SharePreUtil.getCurrentJifeng(splash));
        assertEquals("每次打开App都会奖励您10个积分哦~", ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainTabActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
