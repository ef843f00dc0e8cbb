/*
 * Binds a MyPostActivity's views to its fields and routes clicks on three of them to its onClick
 * method, then clears those fields again on unbind. Each view is looked up by id as required and
 * cast to the field's type. The text argument names the field or method for the error raised when
 * a required view is absent. Clicks pass through DebouncingOnClickListener, which suppresses rapid
 * repeated clicks.
 */
package cn.obnovik.rent.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;

public class MyPostActivity$$ViewBinder<T extends MyPostActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.tvTopRightText, "field 'tvTopRightText' and method 'onClick'");
    target.tvTopRightText = finder.castView(view, R.id.tvTopRightText, "field 'tvTopRightText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTopRight, "field 'tvTopRight' and method 'onClick'");
    target.tvTopRight = finder.castView(view, R.id.tvTopRight, "field 'tvTopRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myPostListView, "field 'listView'");
    target.listView = finder.castView(view, R.id.myPostListView, "field 'listView'");
    // imgTopLeft is bound only for its click, and no field holds it, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.imgTopLeft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the four fields that bind assigned, so the activity no longer holds references
   * to its views.
   */
  @Override public void unbind(T target) {
    target.tvTopTitle = null;
    target.tvTopRightText = null;
    target.tvTopRight = null;
    target.listView = null;
  }
}
