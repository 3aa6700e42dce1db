/*
 * Maps one car brand both to the backend and to the local "carbiao" table, whose columns are the
 * annotated fields. getAll and save both open the database through Utils.getDBConfig, so they read
 * and write the same store. findAll returns the table's rows as CarBiao objects, with each field
 * filled from its column.
 */
package com.braterex.sajiao.bean;

import android.content.Context;

import cn.bmob.v3.BmobObject;

import com.braterex.sajiao.utils.Utils;

import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * A car brand: a backend row, and a row of the local table that keeps the quiz levels in the
 * order they were saved.
 */
@Table(name = "carbiao")
public class CarBiao extends BmobObject {
    @Column(name = "id", isId = true)
    private int id;
    @Column(name = "title")
    private String title;
    @Column(name = "imageUrl")
    private String imageUrl;
    /**
     * The column name is spelled the way rows are stored; changing it would leave rows already
     * saved under the old name unread.
     */
    @Column(name = "detaliUrl")
    private String detaliUrl;
    @Column(name = "country")
    private String country;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDetaliUrl() {
        return detaliUrl;
    }

    /**
     * The stored levels, or null before any was saved.
     */
    public static List<CarBiao> getAll() throws DbException {
        return x.getDb(Utils.getDBConfig()).findAll(CarBiao.class);
    }

    public void save(CarBiao info, Context context) throws DbException {
        x.getDb(Utils.getDBConfig()).save(info);
    }
}
