/*
 * Backend row with a like count that can be read and set. isPlay is transient, so Java
 * serialization and Gson both leave it out.
 */
package com.braterex.sajiao.bean;

import cn.bmob.v3.BmobObject;

/**
 * A liked backend row; isPlay is only kept on this side.
 */
public class NvShengSajiao extends BmobObject {
    private int zanNumber;
    private transient boolean isPlay;

    public int getZanNumber() {
        return zanNumber;
    }

    public void setZanNumber(int zanNumber) {
        this.zanNumber = zanNumber;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }
}
