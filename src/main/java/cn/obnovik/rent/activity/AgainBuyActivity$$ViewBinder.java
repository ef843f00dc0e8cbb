/*
 * Binds the re-purchase screen's views and its two tap targets to an AgainBuyActivity through
 * ButterKnife's Finder. bind looks up each view by resource id, casts it, and stores it in the
 * target's field of the same name. Taps on tvConfirmBuy and imgTopLeft go to target.onClick, which
 * tells them apart by view id. unbind then clears the stored fields.
 */
package cn.obnovik.rent.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;

public class AgainBuyActivity$$ViewBinder<T extends AgainBuyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type fails here with an error naming the quoted field,
    // rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.imgView, "field 'imgView'");
    target.imgView = finder.castView(view, R.id.imgView, "field 'imgView'");
    view = finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tvServiceMoney, "field 'tvServiceMoney'");
    target.tvServiceMoney = finder.castView(view, R.id.tvServiceMoney, "field 'tvServiceMoney'");
    view = finder.findRequiredView(source, R.id.tvRentMoney, "field 'tvRentMoney'");
    target.tvRentMoney = finder.castView(view, R.id.tvRentMoney, "field 'tvRentMoney'");
    view = finder.findRequiredView(source, R.id.tvPayMoney, "field 'tvPayMoney'");
    target.tvPayMoney = finder.castView(view, R.id.tvPayMoney, "field 'tvPayMoney'");
    view = finder.findRequiredView(source, R.id.tvReadyMoney, "field 'tvReadyMoney'");
    target.tvReadyMoney = finder.castView(view, R.id.tvReadyMoney, "field 'tvReadyMoney'");
    view = finder.findRequiredView(source, R.id.tvDeposit, "field 'tvDeposit'");
    target.tvDeposit = finder.castView(view, R.id.tvDeposit, "field 'tvDeposit'");
    view = finder.findRequiredView(source, R.id.tvTotalPrice, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tvTotalPrice, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tvTotalMoney, "field 'tvTotalMoney'");
    target.tvTotalMoney = finder.castView(view, R.id.tvTotalMoney, "field 'tvTotalMoney'");
    view = finder.findRequiredView(source, R.id.tvConfirmBuy, "field 'tvConfirmBuy' and method 'onClick'");
    target.tvConfirmBuy = finder.castView(view, R.id.tvConfirmBuy, "field 'tvConfirmBuy'");
    // The debouncing listener drops repeat taps that arrive before it re-enables itself, which
    // keeps one fast double tap from opening the confirmation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layout is bound only as a field; the activity passes it as the anchor view for its
    // confirmation popup.
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    // imgTopLeft is bound only for its click, with no field, so unbind leaves it alone.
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
    // Only field references are cleared; listeners set in bind stay on their views.
    target.tvTopTitle = null;
    target.imgView = null;
    target.tvGoodsName = null;
    target.tvServiceMoney = null;
    target.tvRentMoney = null;
    target.tvPayMoney = null;
    target.tvReadyMoney = null;
    target.tvDeposit = null;
    target.tvTotalPrice = null;
    target.tvTotalMoney = null;
    target.tvConfirmBuy = null;
    target.layout = null;
  }
}
