/*
 * Shows the saved CarBiao entries as a grid, or an empty panel with a start button when none load.
 * Tapping start, or a grid item at or past the position stored through SharePreUtil, opens
 * ChuangGuanListActivity and sets isResume. The next onResume then reloads the entries and
 * rebuilds the grid. Items before that position open HtmlDetailActivity with their title and url
 * instead.
 */
package com.braterex.sajiao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.braterex.sajiao.R;
import com.braterex.sajiao.bean.CarBiao;
import com.braterex.sajiao.ui.adapter.ChuangguanAdapter;
import com.braterex.sajiao.utils.SharePreUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.ex.DbException;

public class ChuanguanTwoActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private GridView gv;
    private ChuangguanAdapter adapter;
    private List<CarBiao> infos;
    private View mainView;
    private Activity context;
    RelativeLayout l;
    @Bind(R.id.hava_data)
    RelativeLayout havaData;
    @Bind(R.id.start)
    ImageView start;
    @Bind(R.id.no_data)
    RelativeLayout noData;
    private boolean isFinished = false;
    private boolean isDownloading = false;
    boolean isdownload = false;
    private int count = 10;
    private boolean isLoadFinished;
    private boolean isResume = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        infos = new ArrayList<>();

        showLoading("正在加载...");
        context = this;
        try {
            List<CarBiao> tempinfos = CarBiao.getAll();
            if (tempinfos != null)
                infos.addAll(tempinfos);
        } catch (DbException e) {
            e.printStackTrace();
        }
        // infos is never null here, so the size check alone picks between the grid and the empty
        // panel; a failed read lands in the empty panel.
        if (infos != null && infos.size() > 0) {
            initGridView();
        } else {
            noData.setVisibility(View.VISIBLE);
            havaData.setVisibility(View.INVISIBLE);
            start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Marks that the list activity was opened from here, so onResume reloads when
                    // the user comes back.
                    isResume = true;
                    Intent intent = new Intent(ChuanguanTwoActivity.this, ChuangGuanListActivity.class);
                    startActivity(intent);
                }
            });
        }
        hideLoading();
    }

    /**
     * Switches to the grid panel, builds a fresh adapter over infos each time it is called, and
     * scrolls to the stored position; the title bar gets a fixed title and its right and back
     * buttons are hidden.
     */
    void initGridView() {
        havaData.setVisibility(View.VISIBLE);
        noData.setVisibility(View.INVISIBLE);
        gv = (GridView) findViewById(R.id.gv);
        gv.setOnItemClickListener(this);
        adapter = new ChuangguanAdapter(this, infos);
        gv.setAdapter(adapter);
        gv.smoothScrollToPosition(SharePreUtil.getCurrentPosition(context));
        ((TextView) findViewById(R.id.title)).setText("车标大闯关");
        findViewById(R.id.right_btn).setVisibility(View.INVISIBLE);
        findViewById(R.id.back).setVisibility(View.INVISIBLE);
    }

    @Override
    public int getContentViewRes() {
        return R.layout.activity_chuanguan_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("ChuanguanTwoActivity", " onResume:" + isResume);
        // Only true after this activity launched ChuangGuanListActivity, so ordinary resumes skip
        // the reload.
        if (isResume) {
            Log.d("ChuanguanTwoActivity", "before isResume:" + isResume);
            try {
                List<CarBiao> tempinfos = CarBiao.getAll();
                if (tempinfos != null)
                    infos.addAll(tempinfos);
            } catch (DbException e) {
                e.printStackTrace();
            }
            if (infos != null && infos.size() > 0) {
                // The first read only tests whether any entries exist; clearing and reading again
                // replaces the list instead of appending duplicates. If the database is still
                // empty, the current view is left unchanged.
                infos.clear();
                try {
                    infos.addAll(CarBiao.getAll());
                } catch (DbException e) {
                    e.printStackTrace();
                }
                initGridView();
            }
            Log.d("ChuanguanTwoActivity", "after isResume:" + isResume);

            isResume = false;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // With a stored position of 3, taps on items 0 to 2 open their detail page, while a tap on
        // item 3 or beyond opens the list activity.
        if (SharePreUtil.getCurrentPosition(this) > position) {
            Intent intent = new Intent(context, HtmlDetailActivity.class);
            CarBiao info = infos.get(position);
            intent.putExtra("title", info.getTitle());
            intent.putExtra("url", info.getDetaliUrl());
            context.startActivity(intent);
        } else {
            isResume = true;
            Log.d("ChuanguanTwoActivity", " onItemClick:" + isResume);
            Intent intent = new Intent(ChuanguanTwoActivity.this, ChuangGuanListActivity.class);
            startActivity(intent);
        }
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
