package com.braterex.sajiao.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braterex.sajiao.R;

public class ChuangGuanListActivity$$ViewBinder<T extends com.braterex.sajiao.ui.activity.ChuangGuanListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing and castView when the type does not fit; the
   * quoted field name goes into the error text.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (ImageButton) finder.castView(view, R.id.back, "field 'back'");
    view = (View) finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
    target.rightBtn = (TextView) finder.castView(view, R.id.right_btn, "field 'rightBtn'");
    view = (View) finder.findRequiredView(source, R.id.count_timer, "field 'countTimer'");
    target.countTimer = (TextView) finder.castView(view, R.id.count_timer, "field 'countTimer'");
    view = (View) finder.findRequiredView(source, R.id.level, "field 'level'");
    target.level = (TextView) finder.castView(view, R.id.level, "field 'level'");
    view = (View) finder.findRequiredView(source, R.id.carbiao, "field 'carbiao'");
    target.carbiao = (ImageView) finder.castView(view, R.id.carbiao, "field 'carbiao'");
    view = (View) finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = (LinearLayout) finder.castView(view, R.id.line1, "field 'line1'");
    view = (View) finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = (LinearLayout) finder.castView(view, R.id.line2, "field 'line2'");
    view = (View) finder.findRequiredView(source, R.id.daan, "field 'daan'");
    target.daan = (LinearLayout) finder.castView(view, R.id.daan, "field 'daan'");
    view = (View) finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = (ImageButton) finder.castView(view, R.id.delete, "field 'delete'");
    view = (View) finder.findRequiredView(source, R.id.all, "field 'all'");
    target.all = (RelativeLayout) finder.castView(view, R.id.all, "field 'all'");
  }

  /**
   * Nulls every bound field so the target keeps no reference to its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.back = null;
    target.rightBtn = null;
    target.countTimer = null;
    target.level = null;
    target.carbiao = null;
    target.line1 = null;
    target.line2 = null;
    target.daan = null;
    target.delete = null;
    target.all = null;
  }
}
