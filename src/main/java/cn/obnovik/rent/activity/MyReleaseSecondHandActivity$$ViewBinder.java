/*
 * Connects MyReleaseSecondHandActivity's annotated fields to the views of its layout. It routes
 * clicks on the type bar, the status bar and the top-left image to the activity's onClick. bind
 * looks up each id in source, casts the view and stores it, and attaches a debouncing click
 * listener wherever a method is bound. unbind clears the stored fields afterwards.
 */
package cn.obnovik.rent.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;
import cn.obnovik.rent.xlistview.XListView;

public class MyReleaseSecondHandActivity$$ViewBinder<T extends MyReleaseSecondHandActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the description string when the id is missing, so every id here
    // must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.llType, "field 'llType' and method 'onClick'");
    target.llType = finder.castView(view, R.id.llType, "field 'llType'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llStatus, "field 'llStatus' and method 'onClick'");
    target.llStatus = finder.castView(view, R.id.llStatus, "field 'llStatus'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.secondHandListView, "field 'listView'");
    target.listView = finder.castView(view, R.id.secondHandListView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    // The top-left image gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.imgTopLeft, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are nulled; listeners already set on the views stay attached.
   */
  @Override public void unbind(T target) {
    target.tvTopTitle = null;
    target.llType = null;
    target.llStatus = null;
    target.listView = null;
    target.layout = null;
  }
}
