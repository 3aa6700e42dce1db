/*
 * Fills each view field of ChuangGuanListActivity from its layout id and clears them again. bind
 * finds each required view in source through the finder and casts it to the field's declared type.
 * The quoted field name is used in the error the finder raises when a view is missing or has the
 * wrong type. unbind sets the same eleven fields back to null.
 */
package com.braterex.sajiao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.braterex.sajiao.R;

public class ChuangGuanListActivity$$ViewBinder<T extends com.braterex.sajiao.ui.activity.ChuangGuanListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView fails if the id is absent from source, and
   * castView converts the view to the target field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
    view = finder.findRequiredView(source, R.id.count_timer, "field 'countTimer'");
    target.countTimer = finder.castView(view, R.id.count_timer, "field 'countTimer'");
    view = finder.findRequiredView(source, R.id.level, "field 'level'");
    target.level = finder.castView(view, R.id.level, "field 'level'");
    view = finder.findRequiredView(source, R.id.carbiao, "field 'carbiao'");
    target.carbiao = finder.castView(view, R.id.carbiao, "field 'carbiao'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = finder.castView(view, R.id.line1, "field 'line1'");
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = finder.castView(view, R.id.line2, "field 'line2'");
    view = finder.findRequiredView(source, R.id.daan, "field 'daan'");
    target.daan = finder.castView(view, R.id.daan, "field 'daan'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    view = finder.findRequiredView(source, R.id.all, "field 'all'");
    target.all = finder.castView(view, R.id.all, "field 'all'");
  }

  /**
   * Must list exactly the fields that bind assigns. A field added to bind but left out here keeps
   * its view after unbinding.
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
