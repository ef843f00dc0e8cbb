/*
 * Fills every view field of an order-row holder from a row view and clears those fields again.
 * When the holder calls ButterKnife.bind, bind looks up each id inside the source view and casts
 * the view found to the field's declared type: TextView for most fields, LinearLayout for
 * layoutItem, llOrderInfo and llStatus. unbind sets the same 23 fields back to null. A field added
 * to the holder needs a matching pair of lines in bind and a matching null assignment in unbind.
 */
package cn.obnovik.rent.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.obnovik.rent.R;

/**
 * The type bound lets any MyOrderAdapter.ViewHolder, or a subclass of it, be filled. The holder's
 * fields are package-private, so only a class in the same package, such as this one, can assign
 * them directly.
 */
public class MyOrderAdapter$ViewHolder$$ViewBinder<T extends MyOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Here source is the inflated row view given to ButterKnife.bind. Each lookup is required: if an
   * id is missing from the layout, findRequiredView fails with the quoted field description
   * instead of leaving the field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text serves only as the field name in the error message when this id is not found
    // or cannot be cast.
    view = finder.findRequiredView(source, R.id.textOrderSn, "field 'textOrderSn'");
    target.textOrderSn = finder.castView(view, R.id.textOrderSn, "field 'textOrderSn'");
    view = finder.findRequiredView(source, R.id.tvOrderSn, "field 'tvOrderSn'");
    target.tvOrderSn = finder.castView(view, R.id.tvOrderSn, "field 'tvOrderSn'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
    // The view cast here must be a LinearLayout, because the adapter removes and adds child views
    // in this container. A view of any other type in the layout would make castView fail.
    view = finder.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
    target.layoutItem = finder.castView(view, R.id.layoutItem, "field 'layoutItem'");
    view = finder.findRequiredView(source, R.id.tvOrderMoney, "field 'tvOrderMoney'");
    target.tvOrderMoney = finder.castView(view, R.id.tvOrderMoney, "field 'tvOrderMoney'");
    view = finder.findRequiredView(source, R.id.llOrderInfo, "field 'llOrderInfo'");
    target.llOrderInfo = finder.castView(view, R.id.llOrderInfo, "field 'llOrderInfo'");
    view = finder.findRequiredView(source, R.id.tvInputExpressSn, "field 'tvInputExpressSn'");
    target.tvInputExpressSn = finder.castView(view, R.id.tvInputExpressSn, "field 'tvInputExpressSn'");
    view = finder.findRequiredView(source, R.id.tvPayCheckMoney, "field 'tvPayCheckMoney'");
    target.tvPayCheckMoney = finder.castView(view, R.id.tvPayCheckMoney, "field 'tvPayCheckMoney'");
    view = finder.findRequiredView(source, R.id.tvAlterAddress, "field 'tvAlterAddress'");
    target.tvAlterAddress = finder.castView(view, R.id.tvAlterAddress, "field 'tvAlterAddress'");
    view = finder.findRequiredView(source, R.id.tvCancelOrder, "field 'tvCancelOrder'");
    target.tvCancelOrder = finder.castView(view, R.id.tvCancelOrder, "field 'tvCancelOrder'");
    view = finder.findRequiredView(source, R.id.tvGoPay, "field 'tvGoPay'");
    target.tvGoPay = finder.castView(view, R.id.tvGoPay, "field 'tvGoPay'");
    view = finder.findRequiredView(source, R.id.tvUrgeSendGoods, "field 'tvUrgeSendGoods'");
    target.tvUrgeSendGoods = finder.castView(view, R.id.tvUrgeSendGoods, "field 'tvUrgeSendGoods'");
    view = finder.findRequiredView(source, R.id.tvOrderTacking, "field 'tvOrderTacking'");
    target.tvOrderTacking = finder.castView(view, R.id.tvOrderTacking, "field 'tvOrderTacking'");
    view = finder.findRequiredView(source, R.id.tvConfirmGoods, "field 'tvConfirmGoods'");
    target.tvConfirmGoods = finder.castView(view, R.id.tvConfirmGoods, "field 'tvConfirmGoods'");
    view = finder.findRequiredView(source, R.id.tvBackGoods, "field 'tvBackGoods'");
    target.tvBackGoods = finder.castView(view, R.id.tvBackGoods, "field 'tvBackGoods'");
    view = finder.findRequiredView(source, R.id.tvRenew, "field 'tvRenew'");
    target.tvRenew = finder.castView(view, R.id.tvRenew, "field 'tvRenew'");
    view = finder.findRequiredView(source, R.id.tvBuy, "field 'tvBuy'");
    target.tvBuy = finder.castView(view, R.id.tvBuy, "field 'tvBuy'");
    view = finder.findRequiredView(source, R.id.tvReturnBack, "field 'tvReturnBack'");
    target.tvReturnBack = finder.castView(view, R.id.tvReturnBack, "field 'tvReturnBack'");
    view = finder.findRequiredView(source, R.id.tvEvaluate, "field 'tvEvaluate'");
    target.tvEvaluate = finder.castView(view, R.id.tvEvaluate, "field 'tvEvaluate'");
    view = finder.findRequiredView(source, R.id.tvCheckReport, "field 'tvCheckReport'");
    target.tvCheckReport = finder.castView(view, R.id.tvCheckReport, "field 'tvCheckReport'");
    view = finder.findRequiredView(source, R.id.tvConfirmBuy, "field 'tvConfirmBuy'");
    target.tvConfirmBuy = finder.castView(view, R.id.tvConfirmBuy, "field 'tvConfirmBuy'");
    view = finder.findRequiredView(source, R.id.tvCancelBuy, "field 'tvCancelBuy'");
    target.tvCancelBuy = finder.castView(view, R.id.tvCancelBuy, "field 'tvCancelBuy'");
    // After this line all 23 fields of the target are non-null, and the adapter's getView relies
    // on that when it uses the fields without checks.
    view = finder.findRequiredView(source, R.id.llStatus, "field 'llStatus'");
    target.llStatus = finder.castView(view, R.id.llStatus, "field 'llStatus'");
  }

  /**
   * Clearing the fields drops this holder's references to the row views. The target object itself
   * is kept and can be bound again later.
   */
  @Override public void unbind(T target) {
    target.textOrderSn = null;
    target.tvOrderSn = null;
    target.tvStatus = null;
    target.layoutItem = null;
    target.tvOrderMoney = null;
    target.llOrderInfo = null;
    target.tvInputExpressSn = null;
    target.tvPayCheckMoney = null;
    target.tvAlterAddress = null;
    target.tvCancelOrder = null;
    target.tvGoPay = null;
    target.tvUrgeSendGoods = null;
    target.tvOrderTacking = null;
    target.tvConfirmGoods = null;
    target.tvBackGoods = null;
    target.tvRenew = null;
    target.tvBuy = null;
    target.tvReturnBack = null;
    target.tvEvaluate = null;
    target.tvCheckReport = null;
    target.tvConfirmBuy = null;
    target.tvCancelBuy = null;
    target.llStatus = null;
  }
}
