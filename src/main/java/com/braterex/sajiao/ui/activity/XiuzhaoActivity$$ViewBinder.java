/*
 * Connects XiuzhaoActivity's back, title, recycler_view and right_btn views to its fields, and
 * sets them to null on unbind. No listener is attached here. Every lookup is required, so a layout
 * missing one of these ids fails at bind with the quoted description, not later on first use.
 */
package com.braterex.sajiao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.braterex.sajiao.R;

public class XiuzhaoActivity$$ViewBinder<T extends XiuzhaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.rightBtn = null;
  }
}
