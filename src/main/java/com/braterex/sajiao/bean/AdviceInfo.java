/*
 * Backend object with only a title; the advice test finds a saved row by querying this title.
 */
package com.braterex.sajiao.bean;

import cn.bmob.v3.BmobObject;

/**
 * A piece of advice sent from the advice screen.
 */
public class AdviceInfo extends BmobObject {
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }
}
