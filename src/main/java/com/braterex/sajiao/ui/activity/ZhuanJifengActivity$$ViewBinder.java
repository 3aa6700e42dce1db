/*
 * Fills ZhuanJifengActivity's fields from the view tree: each required view is found by id in
 * source and cast into the matching target field. The haoping and wenwen buttons also send their
 * clicks to target.onClick, and unbind clears the same five fields.
 */
package com.braterex.sajiao.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.braterex.sajiao.R;

public class ZhuanJifengActivity$$ViewBinder<T extends ZhuanJifengActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
    view = finder.findRequiredView(source, R.id.haoping, "field 'haoping' and method 'onClick'");
    target.haoping = finder.castView(view, R.id.haoping, "field 'haoping'");
    // DebouncingOnClickListener drops a click that arrives right after another, so one tap can't
    // run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wenwen, "field 'wenwen' and method 'onClick'");
    target.wenwen = finder.castView(view, R.id.wenwen, "field 'wenwen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Drops the view references; the fields can't be used until bind runs again.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.back = null;
    target.rightBtn = null;
    target.haoping = null;
    target.wenwen = null;
  }
}
