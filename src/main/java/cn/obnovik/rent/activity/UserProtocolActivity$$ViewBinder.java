/*
 * ButterKnife binder for UserProtocolActivity. Two required views are cast to their field types. A
 * debouncing back click is forwarded to onClick.
 */
package cn.obnovik.rent.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;

/**
 * Binds the title and HTMLView fields of UserProtocolActivity and its back click.
 */
public class UserProtocolActivity$$ViewBinder<T extends UserProtocolActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.hv_content, "field 'hvContent'");
    // hvContent is set here, before onCreate issues the request, so the success callback always
    // finds the field bound.
    target.hvContent = finder.castView(view, R.id.hv_content, "field 'hvContent'");
    view = finder.findRequiredView(source, R.id.imgTopLeft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Both fields are nulled; the back listener is left in place.
   */
  @Override public void unbind(T target) {
    target.tvTopTitle = null;
    target.hvContent = null;
  }
}
