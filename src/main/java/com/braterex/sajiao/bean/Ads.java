/*
 * Backend object holding a single flag; isVisible stays false until a fetched row sets it.
 */
package com.braterex.sajiao.bean;

import cn.bmob.v3.BmobObject;

/**
 * Backend row that switches the ads on or off.
 */
public class Ads extends BmobObject {
    private boolean visible;

    public boolean isVisible() {
        return visible;
    }
}
