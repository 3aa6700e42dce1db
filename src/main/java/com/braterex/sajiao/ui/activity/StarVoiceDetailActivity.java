/*
 * Uses the bare title bar layout as its whole content. Without the "keyWord" extra, the title is
 * set to null and shows empty.
 */
package com.braterex.sajiao.ui.activity;

import android.os.Bundle;

import com.braterex.sajiao.R;

/**
 * 图集详情：标题栏显示 "keyWord"
 */
public class StarVoiceDetailActivity extends BaseActivity {

    @Override
    public int getContentViewRes() {
        return R.layout.title_bar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar(getIntent().getStringExtra("keyWord"));
    }
}
