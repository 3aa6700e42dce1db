/*
 * Connects PublishXiuzhaoActivity's five fields to views in its layout and sets them to null on
 * unbind. No listener is set here, so taps on back or right_btn do nothing through this binder. In
 * two places the field names differ from the ids: add_content is et_add_content and add_photos is
 * snpl_moment_add_photos. Keep this in mind when renaming either side.
 */
package com.braterex.sajiao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.braterex.sajiao.R;

public class PublishXiuzhaoActivity$$ViewBinder<T extends PublishXiuzhaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.right_btn, "field 'right_btn'");
    target.right_btn = finder.castView(view, R.id.right_btn, "field 'right_btn'");
    view = finder.findRequiredView(source, R.id.et_add_content, "field 'add_content'");
    target.add_content = finder.castView(view, R.id.et_add_content, "field 'add_content'");
    view = finder.findRequiredView(source, R.id.snpl_moment_add_photos, "field 'add_photos'");
    target.add_photos = finder.castView(view, R.id.snpl_moment_add_photos, "field 'add_photos'");
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.right_btn = null;
    target.add_content = null;
    target.add_photos = null;
  }
}
