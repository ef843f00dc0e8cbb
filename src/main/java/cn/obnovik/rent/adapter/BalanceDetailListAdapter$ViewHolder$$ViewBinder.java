/*
 * ButterKnife binder that fills a BalanceDetailListAdapter.ViewHolder from an inflated row:
 * tvDesc, tvTime and tvMoney are found in source and cast to their fields.
 */
package cn.obnovik.rent.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.obnovik.rent.R;

/**
 * Binds the row holder's views by id. Every id is required, so a row layout without one of them
 * throws when the holder is created.
 */
public class BalanceDetailListAdapter$ViewHolder$$ViewBinder<T extends BalanceDetailListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvDesc, "field 'tvDesc'");
    // source is the row view passed to the holder's constructor, so every lookup is limited to
    // that one row.
    target.tvDesc = finder.castView(view, R.id.tvDesc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
  }

  /**
   * Only nulls the holder's fields; the adapter never calls it.
   */
  @Override public void unbind(T target) {
    target.tvDesc = null;
    target.tvTime = null;
    target.tvMoney = null;
  }
}
