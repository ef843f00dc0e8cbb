/*
 * Wires GoodsListActivity's eight view fields to the views in its layout, and sends clicks from
 * the back control and the three sort tabs to the activity's single onClick. ButterKnife.bind in
 * onCreate calls bind after the content view is set, so every lookup can find its view. unbind
 * clears the same eight fields.
 */
package cn.obnovik.rent.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;
import cn.obnovik.rent.view.FontTextView;
import cn.obnovik.rent.xlistview.XListView;

public class GoodsListActivity$$ViewBinder<T extends GoodsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description string if the id is missing
    // from the layout. A renamed layout id therefore shows up at bind time, not later as a null
    // field.
    view = finder.findRequiredView(source, R.id.imgTopLeft, "field 'imgTopLeft' and method 'onClick'");
    target.imgTopLeft = finder.castView(view, R.id.imgTopLeft, "field 'imgTopLeft'");
    // The debouncing listener drops a click that arrives before the previous click has been
    // handled. A quick double tap therefore cannot run onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.tvTopRight, "field 'tvTopRight'");
    target.tvTopRight = finder.castView(view, R.id.tvTopRight, "field 'tvTopRight'");
    view = finder.findRequiredView(source, R.id.tvTextRight, "field 'tvTextRight'");
    target.tvTextRight = finder.castView(view, R.id.tvTextRight, "field 'tvTextRight'");
    // The layout id goodsListView feeds the field named listView. The names differ, so a rename
    // must keep both in step with GoodsListActivity.
    view = finder.findRequiredView(source, R.id.goodsListView, "field 'listView'");
    target.listView = finder.castView(view, R.id.goodsListView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.llRecommend, "field 'llRecommend' and method 'onClick'");
    target.llRecommend = finder.castView(view, R.id.llRecommend, "field 'llRecommend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llPrice, "field 'llPrice' and method 'onClick'");
    target.llPrice = finder.castView(view, R.id.llPrice, "field 'llPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llSales, "field 'llSales' and method 'onClick'");
    target.llSales = finder.castView(view, R.id.llSales, "field 'llSales'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling the fields drops the activity's references to the views. The click listeners stay set
   * on the views themselves.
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
