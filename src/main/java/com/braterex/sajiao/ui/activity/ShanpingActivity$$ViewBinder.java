/*
 * Binds a single view, all, into ShanpingActivity and clears it on unbind. A layout without
 * R.id.all makes bind fail with the quoted description.
 */
package com.braterex.sajiao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.braterex.sajiao.R;

public class ShanpingActivity$$ViewBinder<T extends ShanpingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all, "field 'all'");
    target.all = finder.castView(view, R.id.all, "field 'all'");
  }

  @Override public void unbind(T target) {
    target.all = null;
  }
}
