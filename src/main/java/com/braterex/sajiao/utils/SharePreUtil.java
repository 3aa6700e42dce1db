/*
 * Persists seven independent app settings, one key each, in the SharedPreferences file named
 * meinv, with a setter that writes and a getter that reads each value. Every method opens the file
 * again through the given Context, so callers keep no state and may call in any order. A getter
 * called before its setter returns that key's default. Utils.processJifeng builds its points
 * balance on getCurrentJifeng and setCurrentJifeng.
 */
package com.braterex.sajiao.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreUtil {

    // 手机设置
    public static void setPhoneSetting(boolean value, Context context) {
        // Every method opens the same file name with MODE_MULTI_PROCESS, so all settings live in
        // one store that Android reloads when another process has changed it.
        SharedPreferences sp = context.getSharedPreferences("meinv", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean("PhoneSetting", value);
        // commit writes synchronously before returning, so a getter called right afterwards sees
        // the new value.
        edit.commit();
    }

    public static boolean isPhoneSetting(Context context) {
        SharedPreferences sp = context.getSharedPreferences("meinv",  Context.MODE_MULTI_PROCESS);
        // Returns true when the key has never been written.
        return sp.getBoolean("PhoneSetting", true);
    }

    // 好评
    public static void setHaoping(boolean value, Context context) {
        SharedPreferences sp = context.getSharedPreferences("meinv", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor edit = sp.edit();
        // The stored key is setHaoping, not the method's name; renaming it would orphan values
        // already saved under this key.
        edit.putBoolean("setHaoping", value);
        edit.commit();
    }

    public static boolean isHaoping(Context context) {
        SharedPreferences sp = context.getSharedPreferences("meinv",  Context.MODE_MULTI_PROCESS);
        return sp.getBoolean("setHaoping", true);
    }

    // 好评次数
    public static void setHaopingTimes(int value, Context context) {
        SharedPreferences sp = context.getSharedPreferences("meinv", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt("setHaopingTimes", value);
        edit.commit();
    }

    public static int getHaopingTimes(Context context) {
        SharedPreferences sp = context.getSharedPreferences("meinv",  Context.MODE_MULTI_PROCESS);
        return sp.getInt("setHaopingTimes", 0);
    }

    // 当前位置
    public static void setCurrentPosition(int value, Context context) {
        SharedPreferences sp = context.getSharedPreferences("meinv", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt("CurrentPosition", value);
        edit.commit();
    }

    public static int getCurrentPosition(Context context) {
        SharedPreferences sp = context.getSharedPreferences("meinv",  Context.MODE_MULTI_PROCESS);
        return sp.getInt("CurrentPosition", 0);
    }

    // 设置积分
    public static void setCurrentJifeng(int value, Context context) {
        SharedPreferences sp = context.getSharedPreferences("meinv", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor edit = sp.edit();
        // The balance is a plain int with no bounds check here; only Utils.processJifeng refuses
        // deductions that would go below the cost.
        edit.putInt("setCurrentJifeng", value);
        edit.commit();
    }

    public static int getCurrentJifeng(Context context) {
        SharedPreferences sp = context.getSharedPreferences("meinv",  Context.MODE_MULTI_PROCESS);
        return sp.getInt("setCurrentJifeng", 0);
    }

    // 广告
    public static void setAdsVisible(boolean value, Context context) {
        SharedPreferences sp = context.getSharedPreferences("meinv", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean("setAdsVisible", value);
        edit.commit();
    }

    public static boolean isAdsVisible(Context context) {
        SharedPreferences sp = context.getSharedPreferences("meinv",  Context.MODE_MULTI_PROCESS);
        // Unlike the phone and haoping flags, this flag and Download default to false.
        return sp.getBoolean("setAdsVisible", false);
    }

    // 下载
    public static void setDownload(boolean value, Context context) {
        SharedPreferences sp = context.getSharedPreferences("meinv", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean("Download", value);
        edit.commit();
    }

    public static boolean isDownload(Context context) {
        SharedPreferences sp = context.getSharedPreferences("meinv",  Context.MODE_MULTI_PROCESS);
        return sp.getBoolean("Download", false);
    }

}
