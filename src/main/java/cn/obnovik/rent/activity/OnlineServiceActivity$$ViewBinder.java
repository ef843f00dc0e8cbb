/*
 * ButterKnife binder for OnlineServiceActivity. Two required TextView fields are found and cast.
 * The back image and the call button both get debouncing listeners that forward to the one
 * onClick.
 */
package cn.obnovik.rent.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;

/**
 * Binds the title and phone text of OnlineServiceActivity; imgTopLeft and btnCall go to onClick.
 */
public class OnlineServiceActivity$$ViewBinder<T extends OnlineServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    // tvPhone is required like the title, so the layout must carry both ids or bind throws.
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.imgTopLeft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A fast second tap on btnCall is dropped by the debouncer, so one tap opens one dial screen.
    view = finder.findRequiredView(source, R.id.btnCall, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Both fields are nulled; the views and their listeners are left as they are.
   */
  @Override public void unbind(T target) {
    target.tvTopTitle = null;
    target.tvPhone = null;
  }
}
