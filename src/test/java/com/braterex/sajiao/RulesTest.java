/*
 * Checks Utils and SharePreUtil against the Robolectric test application: the point balance that
 * processJifeng adds to and spends from, stored settings and their defaults, randomArray's
 * distinct-in-range contract and the country list. Robolectric gives each test a fresh application
 * with empty preferences, so every test starts at zero points and default settings.
 */
package com.braterex.sajiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.braterex.sajiao.bean.CountryCarBiaoInfo;
import com.braterex.sajiao.utils.SharePreUtil;
import com.braterex.sajiao.utils.Utils;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The points, settings and helper rules that the screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void pointsAreEarnedAndSpentOnlyWhenTheBalanceCoversIt() {
        // With a balance of 0, both spending codes return false and take nothing, as the next
        // assertion shows.
        assertFalse(Utils.processJifeng(context, Utils.TISHI));
        assertFalse(Utils.processJifeng(context, Utils.NO_ADS));
        assertEquals(0, SharePreUtil.getCurrentJifeng(context));
        // These three earning codes together raise the balance from 0 to 240; the test does not
        // fix each one's share.
        Utils.processJifeng(context, Utils.ENTER_APP);
        Utils.processJifeng(context, Utils.PUBLISH_WENWEN);
        Utils.processJifeng(context, Utils.APP_HAOPING);
        assertEquals(240, SharePreUtil.getCurrentJifeng(context));
        // From 240, the two named codes and code 99 all return true and together take 60, leaving
        // 180.
        assertTrue(Utils.processJifeng(context, Utils.TISHI));
        assertTrue(Utils.processJifeng(context, Utils.NO_ADS));
        assertTrue(Utils.processJifeng(context, 99));
        assertEquals(180, SharePreUtil.getCurrentJifeng(context));
    }

    @Test
    public void settingsStartAtTheirDefaultsAndKeepWhatIsSet() {
        // Defaults before anything is stored: ads hidden, the phone setting on and position 0.
        assertFalse(SharePreUtil.isAdsVisible(context));
        assertTrue(SharePreUtil.isPhoneSetting(context));
        assertEquals(0, SharePreUtil.getCurrentPosition(context));
        SharePreUtil.setAdsVisible(true, context);
        SharePreUtil.setCurrentPosition(7, context);
        assertTrue(SharePreUtil.isAdsVisible(context));
        assertEquals(7, SharePreUtil.getCurrentPosition(context));
    }

    @Test
    public void randomArrayGivesDistinctValuesInRangeOrNullWhenItCannot() {
        // Asking for 50 values from the 50 in 0..49 forces a full permutation, so 50 distinct
        // values seen proves there are no repeats.
        int[] values = Utils.randomArray(0, 49, 50);
        Set<Integer> seen = new HashSet<>();
        for (int value : values) {
            assertTrue(value >= 0 && value <= 49);
            seen.add(value);
        }
        assertEquals(50, seen.size());
        // Nine distinct values cannot come from the eight in 0..7, and a minimum above the maximum
        // leaves no range, so both calls give null.
        assertNull(Utils.randomArray(0, 7, 9));
        assertNull(Utils.randomArray(5, 4, 1));
    }

    @Test
    public void theCatalogueListsEightCountriesChinaFirst() {
        assertEquals(8, new CountryCarBiaoInfo().getList().size());
        assertEquals("中国", new CountryCarBiaoInfo().getList().get(0).getCountryName());
        assertEquals("日本", new CountryCarBiaoInfo().getList().get(7).getCountryName());
    }
}
