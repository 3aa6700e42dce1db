package com.braterex.sajiao.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("keyWord"));
        findViewById(R.id.right_btn).setVisibility(View.INVISIBLE);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
