/*
 * Fills one picture-set row's holder with its thumb, like count, comment count, description and
 * whole-row views, all found inside the row view passed as source. Every lookup is required, so a
 * row layout missing any adapter_jingxuantuku_* id or viewAll fails when the holder binds. unbind
 * clears the five fields. The test reads the counts and the description back as row text and taps
 * the row itself.
 */
package com.braterex.sajiao.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.braterex.sajiao.R;

public class JingxuanTukuAdapter$ViewHolder$$ViewBinder<T extends JingxuanTukuAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adapter_jingxuantuku_image, "field 'thumbIM'");
    target.thumbIM = finder.castView(view, R.id.adapter_jingxuantuku_image, "field 'thumbIM'");
    view = finder.findRequiredView(source, R.id.adapter_jingxuantuku_zan, "field 'zanTV'");
    target.zanTV = finder.castView(view, R.id.adapter_jingxuantuku_zan, "field 'zanTV'");
    view = finder.findRequiredView(source, R.id.adapter_jingxuantuku_comment, "field 'commentTV'");
    target.commentTV = finder.castView(view, R.id.adapter_jingxuantuku_comment, "field 'commentTV'");
    view = finder.findRequiredView(source, R.id.adapter_jingxuantuku_dis, "field 'disTV'");
    target.disTV = finder.castView(view, R.id.adapter_jingxuantuku_dis, "field 'disTV'");
    view = finder.findRequiredView(source, R.id.viewAll, "field 'viewall'");
    target.viewall = finder.castView(view, R.id.viewAll, "field 'viewall'");
  }

  @Override public void unbind(T target) {
    target.thumbIM = null;
    target.zanTV = null;
    target.commentTV = null;
    target.disTV = null;
    target.viewall = null;
  }
}
