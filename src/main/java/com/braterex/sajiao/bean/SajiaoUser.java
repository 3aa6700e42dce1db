/*
 * Backend user type with three extra fields: a nickname, an avatar file and an origin string.
 * Reading the logged-in account as this class, as the tests do with
 * getCurrentUser(SajiaoUser.class), also brings these fields back, and the tests check the
 * nickname and the avatar URL after an edit.
 */
package com.braterex.sajiao.bean;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.datatype.BmobFile;

/**
 * An account: the backend user with a nickname, an avatar and where it was made ("zhuce" for the
 * register screen).
 */
public class SajiaoUser extends BmobUser {
    private String nickName;
    private BmobFile avatarPath;
    private String userFrom;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public BmobFile getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(BmobFile avatarPath) {
        this.avatarPath = avatarPath;
    }

    public void setUserFrom(String userFrom) {
        this.userFrom = userFrom;
    }
}
