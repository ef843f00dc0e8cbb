/*
 * Connects ShareGoodsDetailActivity to its layout: bind looks up each required view by id in
 * source, casts it into the matching target field and, for five of them, installs a debouncing
 * click listener that forwards to target.onClick, where the view id picks the action. unbind
 * clears the six fields afterwards.
 */
package cn.obnovik.rent.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;
import cn.obnovik.rent.view.FontTextView;

public class ShareGoodsDetailActivity$$ViewBinder<T extends ShareGoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings only feed the error raised when a view is missing or of the wrong
   * type; view is reused for every lookup, so each listener must be set before the next
   * findRequiredView overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.shareGoodsDetailListView, "field 'listView'");
    target.listView = finder.castView(view, R.id.shareGoodsDetailListView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tvBottomShare, "field 'tvBottomShare' and method 'onClick'");
    target.tvBottomShare = finder.castView(view, R.id.tvBottomShare, "field 'tvBottomShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCollect, "field 'tvCollect' and method 'onClick'");
    target.tvCollect = finder.castView(view, R.id.tvCollect, "field 'tvCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvBuyNow, "field 'tvBuyNow' and method 'onClick'");
    target.tvBuyNow = finder.castView(view, R.id.tvBuyNow, "field 'tvBuyNow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    // imgTopLeft and tvReport get a click listener but no field, which is why unbind has no lines
    // for them.
    view = finder.findRequiredView(source, R.id.imgTopLeft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvReport, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the fields bind assigned; the listeners stay on the views and still hold target.
   */
  @Override public void unbind(T target) {
    target.tvTopTitle = null;
    target.listView = null;
    target.tvBottomShare = null;
    target.tvCollect = null;
    target.tvBuyNow = null;
    target.layout = null;
  }
}
