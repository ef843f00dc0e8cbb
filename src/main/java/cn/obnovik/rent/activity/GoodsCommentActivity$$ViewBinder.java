/*
 * Connects the goods comment screen's views to the activity's fields. bind looks up the title
 * text, the comment list and the image pager by id and casts each one into its field. It also
 * sends clicks on the back icon to the activity's onClick through a debouncing listener. unbind
 * sets the three fields back to null.
 */
package cn.obnovik.rent.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;

public class GoodsCommentActivity$$ViewBinder<T extends cn.obnovik.rent.activity.GoodsCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.goodsCommentListView, "field 'listView'");
    target.listView = finder.castView(view, R.id.goodsCommentListView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    // The back icon has no field on the activity and only gets a click listener, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.imgTopLeft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTopTitle = null;
    target.listView = null;
    target.viewPager = null;
  }
}
