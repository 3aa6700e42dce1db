/*
 * Groups small static helpers: random rating, comment text and image address picks drawn from
 * Constants, a sampler of distinct integers, an xUtils database configuration, and a points ledger
 * kept through SharePreUtil. The helpers share no state, and each call makes its own Random.
 */
package com.braterex.sajiao.utils;

import android.content.Context;

import java.util.Random;

import org.xutils.DbManager;

public class Utils {
    /** 进入应用 */
    public static final int ENTER_APP = 0;
    /** 发布问问 */
    public static final int PUBLISH_WENWEN = 1;
    /** 好评应用 */
    public static final int APP_HAOPING = 2;
    /** 提示信息，需要扣除10分 */
    public static final int TISHI = 3;
    /** 去除广告，需要扣除50分 */
    public static final int NO_ADS = 4;


    // 获取 3到5随机数
    public static float getRatingBarValue(){
        Random random = new Random();
        // Two floats in [0,1) plus 3 give a value in [3,5), most often near 4. For example, 0.4 +
        // 0.9 + 3 = 4.3.
        return random.nextFloat() + random.nextFloat() + 3;
    }
    // 获取评论内容
    public static String getCommentContentValue(){
        Random random = new Random();
        return Constants.commentContent[random.nextInt(Constants.commentContent.length)];
    }
    // 获取游客图片地址
    public static String getCommentYoukeUrl() {
        Random random = new Random();
        return Constants.youkeUrls[random.nextInt(Constants.youkeUrls.length)];
    }


    /**
     * 产生随机数列
     * @param min 最小数
     * @param max 最大数
     * @param n 要产生的数的个数
     * @return int[] 结果数组
     */
    public static int[] randomArray(int min,int max,int n){
        int len = max-min+1;
        int[] result = null;
        int[] source = null;
        // Returns null rather than throwing when the range is inverted or asks for more distinct
        // values than it holds. For example, min 1, max 3, n 4 gives len 3.
        if(max < min || n > len){
            return result;
        }
        //初始化给定范围的待选数组
        source = new int[len];
        for (int i = min; i < min+len; i++){
            source[i-min] = i;
        }
        result = new int[n];
        Random rd = new Random();
        int index = 0;
        for (int i = 0; i < result.length; i++) {
            // This is a partial shuffle. The remainder is in (-len, len), so abs gives an index in
            // [0, len). The post-decrement then shrinks len, and the picked slot is overwritten by
            // the last live value, so values never repeat. Example: min 1, max 5, first index 1
            // picks 2 and leaves [1,5,3,4] live.
            index = Math.abs(rd.nextInt() % len--);
            result[i] = source[index];
            source[index] = source[len];
        }
        return result;
    }


    public static DbManager.DaoConfig getDBConfig() {
        //数据库配置
        DbManager.DaoConfig config = new DbManager.DaoConfig()
                .setDbName("carbiao.db")  //设置数据库名字
                .setDbVersion(2)  //设置数据库版本
                .setDbOpenListener(new DbManager.DbOpenListener() {
                    @Override
                    public void onDbOpened(DbManager db) {
                        // 开启WAL
                        db.getDatabase().enableWriteAheadLogging();
                    }
                })
                .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                    // The listener is empty, so a version change runs no migration code here.
                    @Override
                    public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                    }
                });
        return config;
    }

    /**
     * Adds 10, 30 or 200 points, or deducts 10 or 50 only if the balance covers it. It returns
     * false only when a deduction is refused. For example, a balance of 45 with NO_ADS stays 45
     * and returns false. Unknown flags return true and change nothing.
     */
    public static boolean processJifeng(Context context, int flag) {
        int mCurrentJifeng = SharePreUtil.getCurrentJifeng(context);
        boolean isTrue = true;
        switch (flag) {
            case ENTER_APP:
                SharePreUtil.setCurrentJifeng(mCurrentJifeng + 10, context);
                break;
            case PUBLISH_WENWEN:
                SharePreUtil.setCurrentJifeng(mCurrentJifeng + 30, context);
                break;
            case APP_HAOPING:
                SharePreUtil.setCurrentJifeng(mCurrentJifeng + 200, context);
                break;
            case TISHI:
                if (mCurrentJifeng >= 10) {
                    SharePreUtil.setCurrentJifeng(mCurrentJifeng - 10, context);
                } else {
                    isTrue = false;
                }
                break;
            case NO_ADS:
                if (mCurrentJifeng >= 50) {
                    SharePreUtil.setCurrentJifeng(mCurrentJifeng - 50, context);
                } else {
                    isTrue = false;
                }
                break;
            default:
                break;
        }

        return isTrue;
    }
}
