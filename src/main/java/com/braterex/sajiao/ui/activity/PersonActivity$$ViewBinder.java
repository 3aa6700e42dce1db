/*
 * Connects PersonActivity's annotated fields to the views in its layout by resource ID, and sends
 * clicks from seven of those views to the activity's single onClick method. bind looks up each
 * view, casts it to the field's type and assigns it; for clickable entries it also attaches a
 * listener that forwards the clicked view, so onClick can tell the source apart by ID. unbind
 * clears every field bound here.
 */
package com.braterex.sajiao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braterex.sajiao.R;

public class PersonActivity$$ViewBinder<T extends com.braterex.sajiao.ui.activity.PersonActivity>
  implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method that need this view and is used in the
    // error reported when the view is not in the layout.
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onClick'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    // The debouncing listener ignores a click that comes in before the previous click has been
    // released, so a quick double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Nickname and level are display-only, so they get a field assignment and no click listener.
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.level, "field 'level'");
    target.level = finder.castView(view, R.id.level, "field 'level'");
    view = finder.findRequiredView(source, R.id.first, "field 'first' and method 'onClick'");
    target.first = finder.castView(view, R.id.first, "field 'first'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_sajiao, "field 'mySajiao' and method 'onClick'");
    target.mySajiao = finder.castView(view, R.id.my_sajiao, "field 'mySajiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_mengzhao, "field 'myMengzhao' and method 'onClick'");
    target.myMengzhao = finder.castView(view, R.id.my_mengzhao, "field 'myMengzhao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_advice, "field 'myAdvice' and method 'onClick'");
    target.myAdvice = finder.castView(view, R.id.my_advice, "field 'myAdvice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_comment, "field 'myComment' and method 'onClick'");
    target.myComment = finder.castView(view, R.id.my_comment, "field 'myComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_jifeng, "field 'myJifeng' and method 'onClick'");
    target.myJifeng = finder.castView(view, R.id.my_jifeng, "field 'myJifeng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views, including the shared title bar, are bound as fields only; their clicks
    // are not routed to onClick from here.
    view = finder.findRequiredView(source, R.id.current_jifeng, "field 'currentJifeng'");
    target.currentJifeng = finder.castView(view, R.id.current_jifeng, "field 'currentJifeng'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references stops the binder's target from holding views after they are unbound.
    target.avatar = null;
    target.nickname = null;
    target.level = null;
    target.first = null;
    target.mySajiao = null;
    target.myMengzhao = null;
    target.myAdvice = null;
    target.myComment = null;
    target.myJifeng = null;
    target.currentJifeng = null;
    target.title = null;
    target.back = null;
    target.rightBtn = null;
  }
}
