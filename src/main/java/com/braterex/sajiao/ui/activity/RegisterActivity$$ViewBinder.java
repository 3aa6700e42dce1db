/*
 * Connects RegisterActivity's ten fields to its layout. The avatar, back and next views share one
 * debouncing listener that passes taps to the activity's onClick; the other views are only looked
 * up. Each lookup is required and is cast to the field's type, so a missing id, or a view of a
 * different type, fails at bind with the quoted description. unbind sets all ten fields back to
 * null so the activity releases its views.
 */
package com.braterex.sajiao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braterex.sajiao.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Built once and shared, so onClick receives the tapped view to tell the avatar, back and next
    // taps apart.
    DebouncingOnClickListener onClick = new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onClick'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view.setOnClickListener(onClick);
    view = finder.findRequiredView(source, R.id.zhuceontit, "field 'zhuceontit'");
    target.zhuceontit = finder.castView(view, R.id.zhuceontit, "field 'zhuceontit'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(onClick);
    // The next button is bound to the field send. The register test taps R.id.next, which reaches
    // onClick through this listener.
    view = finder.findRequiredView(source, R.id.next, "field 'send' and method 'onClick'");
    target.send = finder.castView(view, R.id.next, "field 'send'");
    view.setOnClickListener(onClick);
    // Each input sits inside a wrapper layout. The register test reads errors from the
    // relativeLayout_* wrappers as TextInputLayouts and types into the matching *_et fields.
    view = finder.findRequiredView(source, R.id.relativeLayout_username, "field 'relativeLayoutUsername'");
    target.relativeLayoutUsername = finder.castView(view, R.id.relativeLayout_username, "field 'relativeLayoutUsername'");
    view = finder.findRequiredView(source, R.id.username_et, "field 'usernameEt'");
    target.usernameEt = finder.castView(view, R.id.username_et, "field 'usernameEt'");
    view = finder.findRequiredView(source, R.id.relativeLayout_password, "field 'relativeLayoutPassword'");
    target.relativeLayoutPassword = finder.castView(view, R.id.relativeLayout_password, "field 'relativeLayoutPassword'");
    view = finder.findRequiredView(source, R.id.password_et, "field 'passwordEt'");
    target.passwordEt = finder.castView(view, R.id.password_et, "field 'passwordEt'");
    view = finder.findRequiredView(source, R.id.relativeLayout_re_password, "field 'relativeLayoutRePassword'");
    target.relativeLayoutRePassword = finder.castView(view, R.id.relativeLayout_re_password, "field 'relativeLayoutRePassword'");
    view = finder.findRequiredView(source, R.id.re_password_et, "field 'rePasswordEt'");
    target.rePasswordEt = finder.castView(view, R.id.re_password_et, "field 'rePasswordEt'");
  }

  @Override public void unbind(T target) {
    target.avatar = null;
    target.zhuceontit = null;
    target.back = null;
    target.send = null;
    target.relativeLayoutUsername = null;
    target.usernameEt = null;
    target.relativeLayoutPassword = null;
    target.passwordEt = null;
    target.relativeLayoutRePassword = null;
    target.rePasswordEt = null;
  }
}
