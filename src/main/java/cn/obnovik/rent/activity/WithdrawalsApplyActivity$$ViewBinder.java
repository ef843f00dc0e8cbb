/*
 * Connects the withdrawal-application screen's views to the activity's fields and sends three of
 * its clicks to one onClick method. bind looks up each required view by id in source, casts it to
 * the field's type and stores it. The date label, submit button and back image each get a
 * debounced listener, and every listener calls target.onClick, which switches on the view id.
 * unbind nulls the stored fields.
 */
package cn.obnovik.rent.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;

public class WithdrawalsApplyActivity$$ViewBinder<T extends WithdrawalsApplyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per binding, and the target's fields are only usable after it returns.
   * findRequiredView stops binding with an error naming the description text if an id is absent
   * from source.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup; between a lookup and the next one it is still
    // needed for attaching a click listener.
    View view;
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    // The description names both the field and the method, so an error for a missing tvTime covers
    // both uses.
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onClick'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    // ButterKnife's debouncing listener collapses rapid repeated taps, so a double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etMoney, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.etMoney, "field 'etMoney'");
    view = finder.findRequiredView(source, R.id.rbAlipay, "field 'rbAlipay'");
    target.rbAlipay = finder.castView(view, R.id.rbAlipay, "field 'rbAlipay'");
    view = finder.findRequiredView(source, R.id.rbWechat, "field 'rbWechat'");
    target.rbWechat = finder.castView(view, R.id.rbWechat, "field 'rbWechat'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.etIdentity, "field 'etIdentity'");
    target.etIdentity = finder.castView(view, R.id.etIdentity, "field 'etIdentity'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etAccount, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.etAccount, "field 'etAccount'");
    // The back image is looked up only to attach its click listener, because the activity keeps no
    // field for it.
    view = finder.findRequiredView(source, R.id.imgTopLeft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only field references are cleared. The listeners set in bind stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.tvTopTitle = null;
    target.tvTime = null;
    target.etMoney = null;
    target.rbAlipay = null;
    target.rbWechat = null;
    target.radioGroup = null;
    target.etName = null;
    target.etIdentity = null;
    target.btnSubmit = null;
    target.etAccount = null;
  }
}
