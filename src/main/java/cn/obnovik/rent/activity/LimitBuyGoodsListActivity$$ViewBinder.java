/*
 * Binds the limited-rent list screen's title text and list view into the activity's fields, and
 * sends clicks on the top-left image to the activity's onClick; unbind clears the two fields
 * again.
 */
package cn.obnovik.rent.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;

public class LimitBuyGoodsListActivity$$ViewBinder<T extends cn.obnovik.rent.activity.LimitBuyGoodsListActivity > implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, quoting the given description, when the id is missing from the
    // inflated layout, so this id and the activity's @Bind id must change together.
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.<TextView>castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.limitBuyListView, "field 'limitBuyListView'");
    target.limitBuyListView = finder.<ListView>castView(view, R.id.limitBuyListView, "field 'limitBuyListView'");
    view = finder.findRequiredView(source, R.id.imgTopLeft, "method 'onClick'");
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the two field references are dropped; the click listener stays attached to the imgTopLeft
   * view.
   */
  @Override public void unbind(T target) {
    target.tvTopTitle = null;
    target.limitBuyListView = null;
  }
}
