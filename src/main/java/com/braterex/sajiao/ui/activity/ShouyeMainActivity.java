/*
 * Home screen whose only job is to fill the pager from a CountryCarBiaoInfo list, once
 * BaseActivity has set the layout.
 */
package com.braterex.sajiao.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.braterex.sajiao.R;
import com.braterex.sajiao.bean.CountryCarBiaoInfo;
import com.braterex.sajiao.ui.adapter.ShouyeMainAdapter;

/**
 * 首页：每个国家一页
 */
public class ShouyeMainActivity extends BaseActivity {

    @Override
    public int getContentViewRes() {
        return R.layout.activity_shouye_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The list and the adapter are built anew on every onCreate, so a recreated activity
        // starts from a fresh set of pages.
        viewPager.setAdapter(new ShouyeMainAdapter(new CountryCarBiaoInfo().getList(), this));
    }
}
