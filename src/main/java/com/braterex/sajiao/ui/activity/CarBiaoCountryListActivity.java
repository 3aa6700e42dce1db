/*
 * Shows a grid of CarBiao records whose country column equals the "country" extra. They are
 * fetched once from Bmob when the screen is created. Tapping a cell opens HtmlDetailActivity with
 * that record's title and detail URL. The infos list is shared by the adapter and the click
 * handler, so a grid position is also an index into infos.
 */
package com.braterex.sajiao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.braterex.sajiao.R;
import com.braterex.sajiao.bean.CarBiao;
import com.braterex.sajiao.ui.adapter.CarBiaoCountryListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 国家某个分类列表
 */

public class CarBiaoCountryListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private Activity context;

    private ArrayList<CarBiao> infos;

    private GridView gv;
    private CarBiaoCountryListAdapter adapter;

    private View mainView;
    private boolean isFinished = false;
    private boolean isLoadFinished;
    private boolean isDownloading = false;

    boolean isdownload = false;
    private int count = 10;
    private String country="";

    RelativeLayout l;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoading("正在加载...");
        // The same value is used both as the query filter and in the page title, for example "德国"
        // gives the title "德国品牌".
        country=getIntent().getStringExtra("country");
        infos = new ArrayList<CarBiao>();
        context = this;
        gv = (GridView) findViewById(R.id.gv);
        gv.setOnItemClickListener(this);
        // The adapter wraps the same infos list, so adding to infos and notifying the adapter
        // refreshes the grid without building a new adapter.
        adapter = new CarBiaoCountryListAdapter(this, infos);
        gv.setAdapter(adapter);
        TextView title= (TextView) findViewById(R.id.title);
        title.setText(country+"品牌");
        findViewById(R.id.right_btn).setVisibility(View.INVISIBLE);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Called only once, when the list is still empty, so the argument here is 0.
        getSajiao(adapter.getCount());
    }

    @Override
    public int getContentViewRes() {
        return R.layout.activity_carbiao_country_list;
    }

    void getSajiao(int skip) {
        BmobQuery<CarBiao> query = new BmobQuery<>();
        query.addWhereEqualTo("country",country);
        // At most 100 matching records are returned, and no further page is requested.
        query.setLimit(100);
        query.findObjects(new FindListener<CarBiao>() {
            @Override
            public void done(List<CarBiao> tempinfos, BmobException e) {
                // The loading dialog from onCreate is cleared on both success and error.
                hideLoading();
                if (e == null) {
                    // Results are appended, so each extra call to getSajiao would add the same
                    // records again.
                    infos.addAll(tempinfos);
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Works because the adapter shows infos in list order, so the tapped position picks the
        // matching record.
        Intent intent = new Intent(context, HtmlDetailActivity.class);
        CarBiao info = infos.get(position);
        intent.putExtra("title", info.getTitle());
        intent.putExtra("url", info.getDetaliUrl());
        context.startActivity(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
