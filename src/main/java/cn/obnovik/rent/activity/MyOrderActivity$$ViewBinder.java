/*
 * Attaches MyOrderActivity's layout views to its fields and wires click handling. bind looks up
 * each view by id, casts it and stores it in the matching activity field: the title, the five
 * status tabs and the order list. The five tabs and the back image are then routed to the
 * activity's single onClick. unbind nulls the same seven fields. bind must run before the activity
 * touches any of them.
 */
package cn.obnovik.rent.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;
import cn.obnovik.rent.xlistview.XListView;

@SuppressWarnings("unchecked")
public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call attaches to the view
    // that was looked up just before it.
    View view;
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.tvAllOrder, "field 'tvAllOrder' and method 'onClick'");
    target.tvAllOrder = finder.castView(view, R.id.tvAllOrder, "field 'tvAllOrder'");
    // DebouncingOnClickListener is ButterKnife's listener that drops extra taps arriving while one
    // is still being handled. It forwards to onClick, which tells the tabs apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvWaitPay, "field 'tvWaitPay' and method 'onClick'");
    target.tvWaitPay = finder.castView(view, R.id.tvWaitPay, "field 'tvWaitPay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvWaitTakeDelivery, "field 'tvWaitTakeDelivery' and method 'onClick'");
    target.tvWaitTakeDelivery = finder.castView(view, R.id.tvWaitTakeDelivery, "field 'tvWaitTakeDelivery'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvWaitEvaluate, "field 'tvWaitEvaluate' and method 'onClick'");
    target.tvWaitEvaluate = finder.castView(view, R.id.tvWaitEvaluate, "field 'tvWaitEvaluate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvWaitContinueRent, "field 'tvWaitContinueRent' and method 'onClick'");
    target.tvWaitContinueRent = finder.castView(view, R.id.tvWaitContinueRent, "field 'tvWaitContinueRent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.orderListView, "field 'listView'");
    target.listView = finder.castView(view, R.id.orderListView, "field 'listView'");
    // The back image gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.imgTopLeft, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.tvTopTitle = null;
    target.tvAllOrder = null;
    target.tvWaitPay = null;
    target.tvWaitTakeDelivery = null;
    target.tvWaitEvaluate = null;
    target.tvWaitContinueRent = null;
    target.listView = null;
  }
}
