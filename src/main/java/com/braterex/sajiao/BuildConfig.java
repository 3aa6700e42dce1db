package com.braterex.sajiao;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.braterex.carbiao";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "tengxun";
    public static final int VERSION_CODE = 22;
    public static final String VERSION_NAME = "2.2.2";
}
