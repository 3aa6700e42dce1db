/*
 * Connects ModifyPersonActivity's fields to its layout and sets them back to null on unbind. bind
 * makes one debouncing listener and attaches it to back, right_btn and modify_avatar; each of
 * these passes the tapped view to the activity's onClick. title, avatar and modify_nickname are
 * only looked up. Every lookup is required, so a layout without any one of these ids fails at bind
 * with the quoted description.
 */
package com.braterex.sajiao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braterex.sajiao.R;

public class ModifyPersonActivity$$ViewBinder<T extends ModifyPersonActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One instance serves three views; onClick receives the tapped view and uses it to tell which
    // one was pressed.
    DebouncingOnClickListener onClick = new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(onClick);
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
    view.setOnClickListener(onClick);
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.modify_avatar, "field 'modifyAvatar' and method 'onClick'");
    target.modifyAvatar = finder.castView(view, R.id.modify_avatar, "field 'modifyAvatar'");
    view.setOnClickListener(onClick);
    view = finder.findRequiredView(source, R.id.modify_nickname, "field 'modifyNickname'");
    target.modifyNickname = finder.castView(view, R.id.modify_nickname, "field 'modifyNickname'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.back = null;
    target.rightBtn = null;
    target.avatar = null;
    target.modifyAvatar = null;
    target.modifyNickname = null;
  }
}
