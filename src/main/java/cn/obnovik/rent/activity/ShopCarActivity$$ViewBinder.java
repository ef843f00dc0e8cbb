/*
 * Connects ShopCarActivity's annotated fields to the views of its layout and routes its clicks.
 * bind looks up each view by id in source, casts it to the field's type and stores it on target.
 * For the five field ids whose description also names 'onClick', plus imgTopLeft, which has no
 * field, it also sets a listener that forwards the clicked view to target.onClick, where a switch
 * on the view id picks the action. unbind only sets the ten fields back to null; the listeners
 * stay on the views.
 */
package cn.obnovik.rent.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;
import cn.obnovik.rent.view.FontTextView;

public class ShopCarActivity$$ViewBinder<T extends ShopCarActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error when the id is absent from source, and the quoted
   * description names the field or method in that error, so every id listed here must exist in the
   * layout passed to bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.tvTextRight, "field 'tvTextRight' and method 'onClick'");
    target.tvTextRight = finder.castView(view, R.id.tvTextRight, "field 'tvTextRight'");
    // DebouncingOnClickListener drops a second tap that arrives right after the first, so a quick
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shopCarListView, "field 'listView'");
    target.listView = finder.castView(view, R.id.shopCarListView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tvCheck, "field 'tvCheck' and method 'onClick'");
    target.tvCheck = finder.castView(view, R.id.tvCheck, "field 'tvCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onClick'");
    target.btnPay = finder.castView(view, R.id.btnPay, "field 'btnPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCheckNum, "field 'tvCheckNum'");
    target.tvCheckNum = finder.castView(view, R.id.tvCheckNum, "field 'tvCheckNum'");
    view = finder.findRequiredView(source, R.id.tvGoBuy, "field 'tvGoBuy' and method 'onClick'");
    target.tvGoBuy = finder.castView(view, R.id.tvGoBuy, "field 'tvGoBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llEmpty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.llEmpty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.tvTopRight, "field 'tvTopRight' and method 'onClick'");
    target.tvTopRight = finder.castView(view, R.id.tvTopRight, "field 'tvTopRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imgTopLeft gets a click listener only; no field holds it, which is why unbind does not list
    // it.
    view = finder.findRequiredView(source, R.id.imgTopLeft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTopTitle = null;
    target.tvTextRight = null;
    target.listView = null;
    target.tvCheck = null;
    target.tvMoney = null;
    target.btnPay = null;
    target.tvCheckNum = null;
    target.tvGoBuy = null;
    target.llEmpty = null;
    target.tvTopRight = null;
  }
}
