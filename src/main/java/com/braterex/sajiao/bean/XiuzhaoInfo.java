/*
 * Holds one post for storage through the Bmob SDK: a title, up to six uploaded image files plus a
 * separate list of photo strings, counters for likes and comments, the posting user, a comment
 * text and an extra URL string. It extends BmobObject, so the SDK's save, update and query calls
 * work on it directly. Its fields are plain values set one by one through the setters, and the
 * class itself performs no checks, uploads or network calls.
 */
package com.braterex.sajiao.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

import java.util.ArrayList;

public class XiuzhaoInfo extends BmobObject {
    private String title;
    /**
     * The six image slots are independent fields with no count or order check, so a post may leave
     * any of them null, and nothing links them to photos.
     */
    private BmobFile imagePathOne;
    private BmobFile imagePathTwo;
    private BmobFile imagePathThree;
    private BmobFile imagePathFour;
    private BmobFile imagePathFive;
    private BmobFile imagePathSix;
    /**
     * getPhotos returns this same list object rather than a copy, so changing the returned list
     * changes this post.
     */
    private ArrayList<String> photos;
    /**
     * New posts start with true; setOk and isOk are the only access to this flag.
     */
    private boolean isOk = true;
    /**
     * A plain counter with no increment method or lower bound; the caller reads, changes and sets
     * the whole value.
     */
    private int zanNumber;
    /**
     * Kept apart from allComment, and no code here keeps the two in step.
     */
    private int commentNumber;

    /**
     * The posting user, held as a SajiaoUser object, is null until setUser is called.
     */
    private SajiaoUser user;
    /**
     * All comment text sits in this one String, not in a list of separate comment records.
     */
    private String allComment;
    private String youkeUrl;

    public String getYoukeUrl() {
        return youkeUrl;
    }

    public void setYoukeUrl(String youkeUrl) {
        this.youkeUrl = youkeUrl;
    }

    public String getAllComment() {
        return allComment;
    }

    public void setAllComment(String allComment) {
        this.allComment = allComment;
    }

    public ArrayList<String> getPhotos() {
        return photos;
    }

    public boolean isOk() {
        return isOk;
    }

    public void setOk(boolean ok) {
        isOk = ok;
    }

    public void setPhotos(ArrayList<String> photos) {
        this.photos = photos;
    }

    public int getCommentNumber() {
        return commentNumber;
    }

    public void setCommentNumber(int commentNumber) {
        this.commentNumber = commentNumber;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public BmobFile getImagePathOne() {
        return imagePathOne;
    }

    public void setImagePathOne(BmobFile imagePathOne) {
        this.imagePathOne = imagePathOne;
    }

    public BmobFile getImagePathTwo() {
        return imagePathTwo;
    }

    public void setImagePathTwo(BmobFile imagePathTwo) {
        this.imagePathTwo = imagePathTwo;
    }

    public BmobFile getImagePathThree() {
        return imagePathThree;
    }

    public void setImagePathThree(BmobFile imagePathThree) {
        this.imagePathThree = imagePathThree;
    }

    public BmobFile getImagePathFour() {
        return imagePathFour;
    }

    public void setImagePathFour(BmobFile imagePathFour) {
        this.imagePathFour = imagePathFour;
    }

    public BmobFile getImagePathFive() {
        return imagePathFive;
    }

    public void setImagePathFive(BmobFile imagePathFive) {
        this.imagePathFive = imagePathFive;
    }

    public BmobFile getImagePathSix() {
        return imagePathSix;
    }

    public void setImagePathSix(BmobFile imagePathSix) {
        this.imagePathSix = imagePathSix;
    }

    public SajiaoUser getUser() {
        return user;
    }

    public void setUser(SajiaoUser user) {
        this.user = user;
    }

    public int getZanNumber() {
        return zanNumber;
    }

    public void setZanNumber(int zanNumber) {
        this.zanNumber = zanNumber;
    }
}
