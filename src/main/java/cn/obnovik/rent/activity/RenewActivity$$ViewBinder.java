/*
 * Connects RenewActivity's annotated view fields and its click handler to the inflated layout.
 * bind looks up each view in source by id, casts it to the field's type and stores it on target,
 * and unbind clears those same fields again. Clicks on the confirm button and on the top-left
 * image both go to the target's single onClick, which tells them apart by view id.
 */
package cn.obnovik.rent.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;

public class RenewActivity$$ViewBinder<T extends RenewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every view
    // listed here must exist in the layout the activity set before binding.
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
    view = finder.findRequiredView(source, R.id.llItem, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.llItem, "field 'llItem'");
    view = finder.findRequiredView(source, R.id.tvRentMonth, "field 'tvRentMonth'");
    target.tvRentMonth = finder.castView(view, R.id.tvRentMonth, "field 'tvRentMonth'");
    view = finder.findRequiredView(source, R.id.tvTotalMoney, "field 'tvTotalMoney'");
    target.tvTotalMoney = finder.castView(view, R.id.tvTotalMoney, "field 'tvTotalMoney'");
    view = finder.findRequiredView(source, R.id.tvConfirmBuy, "field 'tvConfirmBuy' and method 'onClick'");
    target.tvConfirmBuy = finder.castView(view, R.id.tvConfirmBuy, "field 'tvConfirmBuy'");
    // DebouncingOnClickListener suppresses a repeat click that arrives before the previous click's
    // dispatch has finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imgTopLeft gets a listener but no field, because the activity only reacts to its click.
    view = finder.findRequiredView(source, R.id.imgTopLeft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the nine fields set in bind are cleared; the click listeners stay on the views.
    target.tvTopTitle = null;
    target.imgView = null;
    target.tvGoodsName = null;
    target.tvServiceMoney = null;
    target.tvRentMoney = null;
    target.llItem = null;
    target.tvRentMonth = null;
    target.tvTotalMoney = null;
    target.tvConfirmBuy = null;
  }
}
