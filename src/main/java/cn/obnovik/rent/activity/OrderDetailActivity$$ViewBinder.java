/*
 * Fills the order-detail screen's view fields from its layout and routes taps on its action
 * buttons to one handler; unbind clears those fields again. bind looks up each id under source
 * through the Finder, casts the view to the field's declared type and stores it on target. For ids
 * that carry a click binding it also installs a DebouncingOnClickListener that forwards to
 * target.onClick. bind needs a layout that is already in place: the activity calls it right after
 * setContentView. unbind nulls the same field set that bind assigned.
 */
package cn.obnovik.rent.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.obnovik.rent.R;

/**
 * The type bound to OrderDetailActivity lets bind write that activity's package-private fields and
 * call its public onClick directly. No reflection is needed per field.
 */
public class OrderDetailActivity$$ViewBinder<T extends cn.obnovik.rent.activity.OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View local is reused for every lookup. Each findRequiredView call must stay paired with
    // the castView or setOnClickListener that follows it, because both act on whatever view was
    // just found.
    View view;
    // findRequiredView fails with an error built from the description string when the layout has
    // no view with this id. A layout that drops any listed id therefore breaks the screen at bind
    // time, not later.
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    // castView casts to the field's declared type, TextView here, and reports a mismatch using the
    // same description text.
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.tvOrderTime, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tvOrderTime, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tvOrderSn, "field 'tvOrderSn'");
    target.tvOrderSn = finder.castView(view, R.id.tvOrderSn, "field 'tvOrderSn'");
    view = finder.findRequiredView(source, R.id.tvGoodsCount, "field 'tvGoodsCount'");
    target.tvGoodsCount = finder.castView(view, R.id.tvGoodsCount, "field 'tvGoodsCount'");
    view = finder.findRequiredView(source, R.id.itemLayout, "field 'itemLayout'");
    // itemLayout is the one non-TextView field; it is cast to LinearLayout because addItem adds
    // the goods rows into it.
    target.itemLayout = finder.castView(view, R.id.itemLayout, "field 'itemLayout'");
    view = finder.findRequiredView(source, R.id.tvTotalPrice, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tvTotalPrice, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tvInputExpressSn, "field 'tvInputExpressSn'");
    target.tvInputExpressSn = finder.castView(view, R.id.tvInputExpressSn, "field 'tvInputExpressSn'");
    view = finder.findRequiredView(source, R.id.tvPayCheckMoney, "field 'tvPayCheckMoney'");
    target.tvPayCheckMoney = finder.castView(view, R.id.tvPayCheckMoney, "field 'tvPayCheckMoney'");
    view = finder.findRequiredView(source, R.id.tvAlterAddress, "field 'tvAlterAddress'");
    target.tvAlterAddress = finder.castView(view, R.id.tvAlterAddress, "field 'tvAlterAddress'");
    // The description names both the field and the method because this id is bound twice: once to
    // a field and once to the click handler.
    view = finder.findRequiredView(source, R.id.tvCancelOrder, "field 'tvCancelOrder' and method 'onClick'");
    target.tvCancelOrder = finder.castView(view, R.id.tvCancelOrder, "field 'tvCancelOrder'");
    // The listener goes on the same view just stored in the field. DebouncingOnClickListener lets
    // rapid repeated taps through as a single doClick, so an action button does not fire its
    // request twice from one burst of taps.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // Every listener forwards the tapped View to the same target.onClick, which switches on
          // the view id. A new clickable id needs both a listener here and a case there.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvGoPay, "field 'tvGoPay' and method 'onClick'");
    target.tvGoPay = finder.castView(view, R.id.tvGoPay, "field 'tvGoPay'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // tvUrgeSendGoods gets only a field and no listener, so taps on it reach no handler.
    view = finder.findRequiredView(source, R.id.tvUrgeSendGoods, "field 'tvUrgeSendGoods'");
    target.tvUrgeSendGoods = finder.castView(view, R.id.tvUrgeSendGoods, "field 'tvUrgeSendGoods'");
    view = finder.findRequiredView(source, R.id.tvCheckReport, "field 'tvCheckReport' and method 'onClick'");
    target.tvCheckReport = finder.castView(view, R.id.tvCheckReport, "field 'tvCheckReport'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvOrderTacking, "field 'tvOrderTacking' and method 'onClick'");
    target.tvOrderTacking = finder.castView(view, R.id.tvOrderTacking, "field 'tvOrderTacking'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvConfirmGoods, "field 'tvConfirmGoods' and method 'onClick'");
    target.tvConfirmGoods = finder.castView(view, R.id.tvConfirmGoods, "field 'tvConfirmGoods'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvBackGoods, "field 'tvBackGoods' and method 'onClick'");
    target.tvBackGoods = finder.castView(view, R.id.tvBackGoods, "field 'tvBackGoods'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvRenew, "field 'tvRenew' and method 'onClick'");
    target.tvRenew = finder.castView(view, R.id.tvRenew, "field 'tvRenew'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvBuy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = finder.castView(view, R.id.tvBuy, "field 'tvBuy'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvReturnBack, "field 'tvReturnBack' and method 'onClick'");
    target.tvReturnBack = finder.castView(view, R.id.tvReturnBack, "field 'tvReturnBack'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvConfirmBuy, "field 'tvConfirmBuy' and method 'onClick'");
    target.tvConfirmBuy = finder.castView(view, R.id.tvConfirmBuy, "field 'tvConfirmBuy'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvCancelBuy, "field 'tvCancelBuy' and method 'onClick'");
    target.tvCancelBuy = finder.castView(view, R.id.tvCancelBuy, "field 'tvCancelBuy'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvEvaluate, "field 'tvEvaluate' and method 'onClick'");
    target.tvEvaluate = finder.castView(view, R.id.tvEvaluate, "field 'tvEvaluate'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // From here to tvExpress the views are display-only. addData writes consignee, address and
    // money text into them, and they receive no click binding.
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tvTotalRentMoney, "field 'tvTotalRentMoney'");
    target.tvTotalRentMoney = finder.castView(view, R.id.tvTotalRentMoney, "field 'tvTotalRentMoney'");
    view = finder.findRequiredView(source, R.id.tvExpressMoney, "field 'tvExpressMoney'");
    target.tvExpressMoney = finder.castView(view, R.id.tvExpressMoney, "field 'tvExpressMoney'");
    view = finder.findRequiredView(source, R.id.tvDiscountMoney, "field 'tvDiscountMoney'");
    target.tvDiscountMoney = finder.castView(view, R.id.tvDiscountMoney, "field 'tvDiscountMoney'");
    view = finder.findRequiredView(source, R.id.tvExpress, "field 'tvExpress'");
    target.tvExpress = finder.castView(view, R.id.tvExpress, "field 'tvExpress'");
    // imgTopLeft is bound only for its click, the back action in onClick. It has no field, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.imgTopLeft, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * unbind mirrors the field assignments in bind one for one. A field added to bind must be nulled
   * here as well. The click listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.tvTopTitle = null;
    target.tvOrderTime = null;
    target.tvOrderSn = null;
    target.tvGoodsCount = null;
    target.itemLayout = null;
    target.tvTotalPrice = null;
    target.tvInputExpressSn = null;
    target.tvPayCheckMoney = null;
    target.tvAlterAddress = null;
    target.tvCancelOrder = null;
    target.tvGoPay = null;
    target.tvUrgeSendGoods = null;
    target.tvCheckReport = null;
    target.tvOrderTacking = null;
    target.tvConfirmGoods = null;
    target.tvBackGoods = null;
    target.tvRenew = null;
    target.tvBuy = null;
    target.tvReturnBack = null;
    target.tvConfirmBuy = null;
    target.tvCancelBuy = null;
    target.tvEvaluate = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvTotalRentMoney = null;
    target.tvExpressMoney = null;
    target.tvDiscountMoney = null;
    target.tvExpress = null;
  }
}
