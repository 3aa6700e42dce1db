/*
 * Shows a web page inside the app. The title and address are read from the starting intent once
 * BaseActivity has set the layout and its title bar views.
 */
package com.braterex.sajiao.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.braterex.sajiao.R;

/**
 * 品牌详情：标题栏显示 "title"，网页加载 "url"
 */
public class HtmlDetailActivity extends BaseActivity {

    @Override
    public int getContentViewRes() {
        return R.layout.activity_html_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar(getIntent().getStringExtra("title"));
        WebView webView = (WebView) findViewById(R.id.webview);
        // A plain WebViewClient keeps links and redirects inside this WebView instead of handing
        // them to a separate browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
