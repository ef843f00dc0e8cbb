/*
 * Fills MyWalletActivity's title, profile, earnings and withdrawal fields from its layout. Clicks
 * on the apply button, the balance-detail row and the top-left image go to the activity's single
 * onClick, which tells them apart by view id. bind must run before the activity touches these
 * fields, and unbind sets them back to null.
 */
package cn.obnovik.rent.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;

public class MyWalletActivity$$ViewBinder<T extends MyWalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup pairs two calls. findRequiredView fails with the description text if the id is
    // absent from source, and castView converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.imgHead, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.imgHead, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvCredit, "field 'tvCredit'");
    target.tvCredit = finder.castView(view, R.id.tvCredit, "field 'tvCredit'");
    view = finder.findRequiredView(source, R.id.tvGetMoney, "field 'tvGetMoney'");
    target.tvGetMoney = finder.castView(view, R.id.tvGetMoney, "field 'tvGetMoney'");
    view = finder.findRequiredView(source, R.id.btnApply, "field 'btnApply' and method 'onClick'");
    target.btnApply = finder.castView(view, R.id.btnApply, "field 'btnApply'");
    // The debouncing listener ignores further clicks until the main thread has processed the
    // pending one, so a fast double tap runs onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvCanGetMoney, "field 'tvCanGetMoney'");
    target.tvCanGetMoney = finder.castView(view, R.id.tvCanGetMoney, "field 'tvCanGetMoney'");
    view = finder.findRequiredView(source, R.id.llBalanceDetail, "field 'llBalanceDetail' and method 'onClick'");
    target.llBalanceDetail = finder.castView(view, R.id.llBalanceDetail, "field 'llBalanceDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // imgTopLeft is bound only to onClick; the activity has no field for it.
    view = finder.findRequiredView(source, R.id.imgTopLeft, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * The listeners set in bind remain on the views; only the eight field references are released.
   */
  @Override public void unbind(T target) {
    target.tvTopTitle = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvCredit = null;
    target.tvGetMoney = null;
    target.btnApply = null;
    target.tvCanGetMoney = null;
    target.llBalanceDetail = null;
  }
}
