/*
 * Connects LoginActivity's fields and click handling to its layout. bind finds each required id,
 * casts it into the matching field, and routes clicks on the login, register and back views to the
 * one onClick method, which tells them apart by view id; unbind nulls only the fields.
 */
package com.braterex.sajiao.ui.activity;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braterex.sajiao.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.relativeLayout_logo, "field 'relativeLayoutLogo'");
    target.relativeLayoutLogo = finder.castView(view, R.id.relativeLayout_logo, "field 'relativeLayoutLogo'");
    view = finder.findRequiredView(source, R.id.editText_username, "field 'editTextUsername'");
    target.editTextUsername = finder.castView(view, R.id.editText_username, "field 'editTextUsername'");
    view = finder.findRequiredView(source, R.id.relativeLayout_username, "field 'relativeLayoutUsername'");
    target.relativeLayoutUsername = finder.castView(view, R.id.relativeLayout_username, "field 'relativeLayoutUsername'");
    view = finder.findRequiredView(source, R.id.editText_password, "field 'editTextPassword'");
    target.editTextPassword = finder.castView(view, R.id.editText_password, "field 'editTextPassword'");
    view = finder.findRequiredView(source, R.id.relativeLayout_password, "field 'relativeLayoutPassword'");
    target.relativeLayoutPassword = finder.castView(view, R.id.relativeLayout_password, "field 'relativeLayoutPassword'");
    // This id serves both a field and the click handler, so the description names both for the
    // missing-view error.
    view = finder.findRequiredView(source, R.id.button_login, "field 'buttonLogin' and method 'onClick'");
    target.buttonLogin = finder.castView(view, R.id.button_login, "field 'buttonLogin'");
    // The debouncing listener drops a second click that arrives before it re-enables, so a quick
    // double tap sends one login request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_register, "field 'buttonRegister' and method 'onClick'");
    target.buttonRegister = finder.castView(view, R.id.button_register, "field 'buttonRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rightBt is only looked up here; LoginActivity hides it.
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBt'");
    target.rightBt = finder.castView(view, R.id.right_btn, "field 'rightBt'");
    // The back view has no field, only the click handler, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Listeners set in bind stay attached to the views; only the eight field references are
   * released.
   */
  @Override public void unbind(T target) {
    target.relativeLayoutLogo = null;
    target.editTextUsername = null;
    target.relativeLayoutUsername = null;
    target.editTextPassword = null;
    target.relativeLayoutPassword = null;
    target.buttonLogin = null;
    target.buttonRegister = null;
    target.rightBt = null;
  }
}
