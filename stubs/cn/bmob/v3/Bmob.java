package cn.bmob.v3;

import android.content.Context;

/**
 * Stand-in for the Bmob cloud SDK's entry point. The in-memory backend (BmobStore) needs no
 * application key, so initialising does nothing.
 */
public class Bmob {
    /**
     * Does nothing here, unlike Bmob, whose initialize registers the application with its cloud
     * service.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
