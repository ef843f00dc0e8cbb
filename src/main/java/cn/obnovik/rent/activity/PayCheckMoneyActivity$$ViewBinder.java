/*
 * Connects PayCheckMoneyActivity's view fields and click handling to its inflated layout. bind
 * looks up each required id in source and casts it into the matching field on target: six text
 * views plus btnPay. Clicks on btnPay and imgTopLeft are routed to target.onClick through
 * debouncing listeners, which drop a click that follows another too closely. unbind clears the
 * seven fields. bind must run after the layout is set, because findRequiredView fails when an id
 * is missing.
 */
package cn.obnovik.rent.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;

public class PayCheckMoneyActivity$$ViewBinder<T extends PayCheckMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.tvGoodsSn, "field 'tvGoodsSn'");
    target.tvGoodsSn = finder.castView(view, R.id.tvGoodsSn, "field 'tvGoodsSn'");
    view = finder.findRequiredView(source, R.id.tvGoodsType, "field 'tvGoodsType'");
    target.tvGoodsType = finder.castView(view, R.id.tvGoodsType, "field 'tvGoodsType'");
    view = finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tvRentTime, "field 'tvRentTime'");
    target.tvRentTime = finder.castView(view, R.id.tvRentTime, "field 'tvRentTime'");
    view = finder.findRequiredView(source, R.id.tvMoneyDesc, "field 'tvMoneyDesc'");
    target.tvMoneyDesc = finder.castView(view, R.id.tvMoneyDesc, "field 'tvMoneyDesc'");
    // btnPay is both stored and given a listener, so the same view object receives the field and
    // the click handler.
    view = finder.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onClick'");
    target.btnPay = finder.castView(view, R.id.btnPay, "field 'btnPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imgTopLeft has no field on the target, so it only gets a listener, and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.imgTopLeft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; listeners stay attached to the views.
    target.tvTopTitle = null;
    target.tvGoodsSn = null;
    target.tvGoodsType = null;
    target.tvGoodsName = null;
    target.tvRentTime = null;
    target.tvMoneyDesc = null;
    target.btnPay = null;
  }
}
