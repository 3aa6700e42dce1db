/*
 * Drives the home pager and the path from a country's brand list to one brand's detail page,
 * checking what each screen shows and which activity it asks the system to start. Each test builds
 * only its first activity directly. `Host.startNext` then launches the Intent the previous screen
 * recorded, so a screen is only checked after the one before it has asked for it. The `drag`
 * helper feeds raw touch sequences to the pager, so a mostly vertical drag and a horizontal swipe
 * are told apart by the pager's own gesture handling.
 */
package com.braterex.sajiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.braterex.sajiao.ui.activity.CarBiaoCountryListActivity;
import com.braterex.sajiao.ui.activity.HtmlDetailActivity;
import com.braterex.sajiao.ui.activity.ShouyeMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The home pages, a country's brands and a brand's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    @Test
    public void homePagesShareAndOpenTheCountryWhenDraggedUpButPageSideways() {
        ShouyeMainActivity home = Robolectric.buildActivity(ShouyeMainActivity.class).setup().get();
        ViewPager pager = (ViewPager) home.findViewById(R.id.viewpager);
        // The pager must hold eight pages, and the first page's caption must be among the texts
        // found on screen.
        assertEquals(8, pager.getAdapter().getCount());
        assertTrue(Host.visibleTexts(home).contains("中国品牌"));

        // The share button on page 0 must start a chooser. The share text is read from the Intent
        // wrapped in `EXTRA_INTENT`, not from the chooser itself.
        pager.getChildAt(0).findViewById(R.id.share_bt).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("我正在使用美女语吟，来一起玩吧",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // From (160,300) to (150,100) is dy -200 against dx -10, so the pager does not take it as
        // a page swipe, and the first page opens the country list with its country in the
        // "country" extra.
        drag(pager, 160, 300, 150, 100);
        assertEquals("中国", Host.startNext(home, CarBiaoCountryListActivity.class).getIntent().getStringExtra("country"));

        // From (300,200) to (10,210) is a 290px leftward swipe with 10px of vertical drift, so the
        // pager moves to item 1. Idling a second lets the settle finish, and the swipe must start
        // no activity.
        drag(pager, 300, 200, 10, 210);
        Host.idle(1000);
        assertEquals(1, pager.getCurrentItem());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /**
     * Sends one `DOWN`, ten evenly spaced `MOVE` events 10 ms apart, and an `UP` at 110 ms. For
     * the first drag in the test, step 5 lands at 160 + (-10)·5/10 = 155 and 300 + (-200)·5/10 =
     * 200.
     */
    private static void drag(ViewPager pager, float fromX, float fromY, float toX, float toY) {
        long down = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int step = 1; step <= 10; step++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * step / 10, fromY + (toY - fromY) * step / 10, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void aCountryListsItsBrandsAndATileOpensTheDetail() {
        // The country travels in the "country" extra, the same key the home page sets, and the
        // title shown is built from it.
        Intent intent = new Intent().putExtra("country", "意大利");
        CarBiaoCountryListActivity list = Robolectric.buildActivity(CarBiaoCountryListActivity.class, intent).setup().get();
        // Runs work posted to the main looper so the grid's adapter is filled before it is
        // counted.
        Host.idle(0);
        assertEquals("意大利品牌", ((TextView) list.findViewById(R.id.title)).getText().toString());
        GridView grid = (GridView) list.findViewById(R.id.gv);
        assertEquals(5, grid.getAdapter().getCount());

        // Clicks the second tile with a null view. The detail screen must show that brand's name
        // as its title and load a page built from it into its `WebView`.
        grid.performItemClick(null, 1, 0);
        HtmlDetailActivity detail = Host.startNext(list, HtmlDetailActivity.class);
        assertEquals("法拉利", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertEquals("https://baike.baidu.com/item/法拉利",
                shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl());
        // Back on the detail screen must finish it.
        detail.findViewById(R.id.back).performClick();
        assertTrue(detail.isFinishing());
    }
}
