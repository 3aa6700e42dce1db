/*
 * Base class for the screens. onCreate inflates the subclass's layout and binds its annotated
 * views; after that the subclass can use them. It also holds the single loading dialog shared by
 * showLoading and hideLoading, and offers shortcuts for banners and toasts. initTitleBar only
 * works on layouts that contain the title, right_btn and back views.
 */
package com.braterex.sajiao.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.braterex.sajiao.R;
import com.tapadoo.alerter.Alerter;

/**
 * Sets the layout named by getContentViewRes and binds its views, and offers the banners, toasts
 * and loading dialog the screens share.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Replaced by every showLoading call and only dismissed by hideLoading; it is null until the
     * first showLoading.
     */
    private SweetAlertDialog pDialog;

    public abstract int getContentViewRes();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before binding, because ButterKnife looks the views up in
        // it. Subclasses must call super.onCreate before they touch any bound field.
        setContentView(getContentViewRes());
        ButterKnife.bind(this);
    }

    /**
     * For screens whose title bar only shows a title: back finishes, right_btn is hidden.
     */
    protected void initTitleBar(String title) {
        ((TextView) findViewById(R.id.title)).setText(title);
        // INVISIBLE, unlike GONE, keeps the button's space in the bar.
        findViewById(R.id.right_btn).setVisibility(View.INVISIBLE);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void topToast(String title, String content) {
        topToast(title, content, false);
    }

    /**
     * isError shows the banner in the accent colour instead of the primary one.
     */
    public void topToast(String title, String content, boolean isError) {
        Alerter.create(this)
                .setTitle(title)
                .setBackgroundColor(isError ? R.color.colorAccent : R.color.colorPrimary)
                .setText(content)
                .show();
    }

    public void toast(String content) {
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }

    public void showLoading(String content) {
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.colorPrimary));
        pDialog.setTitleText(content);
        // Because the dialog is not cancelable, the back key does not close it; it stays on screen
        // until hideLoading runs.
        pDialog.setCancelable(false);
        pDialog.show();
    }

    public void hideLoading() {
        // Does nothing if showLoading was never called.
        if (pDialog != null) {
            pDialog.dismiss();
        }
    }
}
