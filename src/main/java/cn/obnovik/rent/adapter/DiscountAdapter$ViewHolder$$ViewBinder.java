/*
 * ButterKnife binder for DiscountAdapter.ViewHolder. It finds four required TextViews in the row
 * view: tvMoney, tvName, tvCondition and tvTime. Each is cast into its holder field in that order,
 * and unbind clears them again.
 */
package cn.obnovik.rent.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.obnovik.rent.R;

/**
 * Binds the row holder's views by id. Every id is required, so a row layout without one of them
 * throws when the holder is created.
 */
public class DiscountAdapter$ViewHolder$$ViewBinder<T extends DiscountAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvCondition, "field 'tvCondition'");
    // Each lookup throws on a missing id, so a failure here leaves this field and tvTime unset.
    target.tvCondition = finder.castView(view, R.id.tvCondition, "field 'tvCondition'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
  }

  /**
   * All four fields are nulled, matching the four set in bind.
   */
  @Override public void unbind(T target) {
    target.tvMoney = null;
    target.tvName = null;
    target.tvCondition = null;
    target.tvTime = null;
  }
}
