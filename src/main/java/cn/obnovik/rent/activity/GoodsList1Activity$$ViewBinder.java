/*
 * Connects the goods list screen's views to the activity's fields. bind looks up the back icon,
 * the title and two right-hand texts, the goods list, and the recommend, price and sales headers
 * by id, and casts each one into its field. The back icon and all three headers also get a
 * debouncing click listener that calls the activity's single onClick, which tells them apart by
 * view id. unbind sets all eight fields back to null.
 */
package cn.obnovik.rent.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;

public class GoodsList1Activity$$ViewBinder<T extends cn.obnovik.rent.activity.GoodsList1Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the listener, so the view is found once and the
    // listener goes on that same instance.
    view = finder.findRequiredView(source, R.id.imgTopLeft, "field 'imgTopLeft' and method 'onClick'");
    target.imgTopLeft = finder.castView(view, R.id.imgTopLeft, "field 'imgTopLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.tvTopRight, "field 'tvTopRight'");
    target.tvTopRight = finder.castView(view, R.id.tvTopRight, "field 'tvTopRight'");
    view = finder.findRequiredView(source, R.id.tvTextRight, "field 'tvTextRight'");
    target.tvTextRight = finder.castView(view, R.id.tvTextRight, "field 'tvTextRight'");
    view = finder.findRequiredView(source, R.id.goodsListView, "field 'listView'");
    target.listView = finder.castView(view, R.id.goodsListView, "field 'listView'");
    // The recommend, price and sales headers are wired in the same way. Any choice between them
    // happens only in the activity's onClick switch.
    view = finder.findRequiredView(source, R.id.llRecommend, "field 'llRecommend' and method 'onClick'");
    target.llRecommend = finder.castView(view, R.id.llRecommend, "field 'llRecommend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llPrice, "field 'llPrice' and method 'onClick'");
    target.llPrice = finder.castView(view, R.id.llPrice, "field 'llPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llSales, "field 'llSales' and method 'onClick'");
    target.llSales = finder.castView(view, R.id.llSales, "field 'llSales'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The click listeners stay on the views. Only the activity's references are cleared here.
   */
  @Override public void unbind(T target) {
    target.imgTopLeft = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.tvTextRight = null;
    target.listView = null;
    target.llRecommend = null;
    target.llPrice = null;
    target.llSales = null;
  }
}
