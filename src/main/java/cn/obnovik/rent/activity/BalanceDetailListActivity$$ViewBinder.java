/*
 * Binds the balance list screen's title and XListView fields and sends back-arrow clicks through a
 * debouncing listener to onClick; unbind clears the two fields.
 */
package cn.obnovik.rent.activity;

import android.view.View;

import cn.obnovik.rent.R;

public class BalanceDetailListActivity$$ViewBinder<T extends cn.obnovik.rent.activity.BalanceDetailListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    // A missing balanceDetailListListView view fails here, with a message naming the field
    // 'listView'.
    view = finder.findRequiredView(source, R.id.balanceDetailListListView, "field 'listView'");
    target.listView = finder.castView(view, R.id.balanceDetailListListView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.imgTopLeft, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * The back arrow has no field, so only two references are cleared.
   */
  @Override public void unbind(T target) {
    target.tvTopTitle = null;
    target.listView = null;
  }
}
