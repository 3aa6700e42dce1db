package com.tapadoo.alerter;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for Alerter: a banner with a title and a text over the top of the activity, in the
 * given colour resource, gone after three seconds.
 */
public class Alerter {
    private final Activity activity;
    private String title;
    private String text;
    private int backgroundColorRes = android.R.color.darker_gray;

    private Alerter(Activity activity) {
        this.activity = activity;
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setTitle(String title) {
        this.title = title;
        return this;
    }

    public Alerter setText(String text) {
        this.text = text;
        return this;
    }

    public Alerter setBackgroundColor(int colorRes) {
        this.backgroundColorRes = colorRes;
        return this;
    }

    public void show() {
        final LinearLayout banner = new LinearLayout(activity);
        banner.setOrientation(LinearLayout.VERTICAL);
        banner.setBackgroundColor(activity.getResources().getColor(backgroundColorRes));
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        banner.setPadding(padding, padding, padding, padding);
        for (String line : new String[]{title, text}) {
            TextView view = new TextView(activity);
            view.setText(line);
            view.setTextColor(0xFFFFFFFF);
            banner.addView(view);
        }
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // A second show adds another banner over the first, unlike Alerter, which removes the
        // alert already shown.
        decor.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // The banner appears and is removed after three seconds with no slide in or out, unlike
        // Alerter, which animates both.
        banner.postDelayed(() -> decor.removeView(banner), 3000);
    }
}
