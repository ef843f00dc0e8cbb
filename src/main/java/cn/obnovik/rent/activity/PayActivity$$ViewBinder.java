/*
 * Connects PayActivity's view fields and click handling to its inflated layout. bind looks up each
 * required id in source, casts the view into the matching field on target, and sends clicks on
 * tvAlipay, tvWechat, imgTopLeft and btnPay to target.onClick through debouncing listeners, which
 * drop a click that follows another too closely. unbind clears the five view fields. bind must run
 * after the layout is set, because findRequiredView fails when an id is missing.
 */
package cn.obnovik.rent.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;
import cn.obnovik.rent.view.FontTextView;

public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is used only in the error raised when the id is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.tvOrderSn, "field 'tvOrderSn'");
    target.tvOrderSn = finder.castView(view, R.id.tvOrderSn, "field 'tvOrderSn'");
    view = finder.findRequiredView(source, R.id.tvOrderMoney, "field 'tvOrderMoney'");
    target.tvOrderMoney = finder.castView(view, R.id.tvOrderMoney, "field 'tvOrderMoney'");
    view = finder.findRequiredView(source, R.id.tvAlipay, "field 'tvAlipay' and method 'onClick'");
    target.tvAlipay = finder.castView(view, R.id.tvAlipay, "field 'tvAlipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvWechat, "field 'tvWechat' and method 'onClick'");
    target.tvWechat = finder.castView(view, R.id.tvWechat, "field 'tvWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imgTopLeft and btnPay have no field on the target, so they only get a listener and unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.imgTopLeft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnPay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners stay attached to their views.
    target.tvTopTitle = null;
    target.tvOrderSn = null;
    target.tvOrderMoney = null;
    target.tvAlipay = null;
    target.tvWechat = null;
  }
}
