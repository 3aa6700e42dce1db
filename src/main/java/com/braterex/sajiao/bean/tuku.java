/*
 * Read-only backend row for one picture set. Every field has a getter and none has a setter, so
 * values only arrive by deserialization; the test, for example, has Gson fill the private fields
 * from JSON. The ten pictures are separate fields rather than a list. A caller that wants all of
 * them reads each getter in turn and gets null for any slot the row leaves empty.
 */
package com.braterex.sajiao.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

/**
 * A picture set: a thumb, up to ten pictures, counts, a description and the keyword its detail
 * screen shows.
 */
public class tuku extends BmobObject {
    /**
     * The detail screen uses this keyword as its title; the test follows one row's keyword all the
     * way to StarVoiceDetailActivity's title bar.
     */
    private String keyword;
    private String dis;
    private int zanNumber;
    private int commentNumber;
    private BmobFile thumb;
    private BmobFile image01;
    private BmobFile image02;
    private BmobFile image03;
    private BmobFile image04;
    private BmobFile image05;
    private BmobFile image06;
    private BmobFile image07;
    private BmobFile image08;
    private BmobFile image09;
    private BmobFile image10;

    public String getKeyword() {
        return keyword;
    }

    public String getDis() {
        return dis;
    }

    public int getZanNumber() {
        return zanNumber;
    }

    public int getCommentNumber() {
        return commentNumber;
    }

    public BmobFile getThumb() {
        return thumb;
    }

    public BmobFile getImage01() {
        return image01;
    }

    public BmobFile getImage02() {
        return image02;
    }

    public BmobFile getImage03() {
        return image03;
    }

    public BmobFile getImage04() {
        return image04;
    }

    public BmobFile getImage05() {
        return image05;
    }

    public BmobFile getImage06() {
        return image06;
    }

    public BmobFile getImage07() {
        return image07;
    }

    public BmobFile getImage08() {
        return image08;
    }

    public BmobFile getImage09() {
        return image09;
    }

    public BmobFile getImage10() {
        return image10;
    }
}
