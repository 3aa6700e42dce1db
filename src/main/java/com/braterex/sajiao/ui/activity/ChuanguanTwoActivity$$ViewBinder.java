/*
 * Wires the three views of ChuanguanTwoActivity: bind finds each required id in source, casts it
 * to the field's type and stores it on the target, and unbind clears those same fields.
 */
package com.braterex.sajiao.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.braterex.sajiao.R;

public class ChuanguanTwoActivity$$ViewBinder<T extends ChuanguanTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error raised if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.hava_data, "field 'havaData'");
    target.havaData = finder.castView(view, R.id.hava_data, "field 'havaData'");
    view = finder.findRequiredView(source, R.id.start, "field 'start'");
    target.start = finder.castView(view, R.id.start, "field 'start'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
  }

  @Override public void unbind(T target) {
    target.havaData = null;
    target.start = null;
    target.noData = null;
  }
}
