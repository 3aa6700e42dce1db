/*
 * Starts xUtils once for the whole process when the app starts, so the later x.getDb calls made by
 * CarBiao find it ready.
 */
package com.braterex.sajiao;

import android.app.Application;

import org.xutils.x;

/**
 * Sets up xUtils, whose local database keeps the quiz levels.
 */
public class SajiaoApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
    }
}
