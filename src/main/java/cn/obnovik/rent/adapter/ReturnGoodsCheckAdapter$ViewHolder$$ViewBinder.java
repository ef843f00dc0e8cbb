/*
 * Connects the six views of a return_goods_check_item row to ReturnGoodsCheckAdapter's holder
 * fields, and releases them in unbind. Every lookup is required. The order of the lookups only
 * decides which missing id is reported first.
 */
package cn.obnovik.rent.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.obnovik.rent.R;

/**
 * Binds the row holder's views by id. Every id is required, so a row layout without one of them
 * throws when the holder is created.
 */
public class ReturnGoodsCheckAdapter$ViewHolder$$ViewBinder<T extends ReturnGoodsCheckAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvOrderSn, "field 'tvOrderSn'");
    target.tvOrderSn = finder.castView(view, R.id.tvOrderSn, "field 'tvOrderSn'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
    // imgView must be an ImageView in the layout, because castView casts to the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.imgView, "field 'imgView'");
    target.imgView = finder.castView(view, R.id.imgView, "field 'imgView'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // These two views are the ones the adapter attaches its click listeners to.
    view = finder.findRequiredView(source, R.id.tvOrderTacking, "field 'tvOrderTacking'");
    target.tvOrderTacking = finder.castView(view, R.id.tvOrderTacking, "field 'tvOrderTacking'");
    view = finder.findRequiredView(source, R.id.tvInputExpressSn, "field 'tvInputExpressSn'");
    target.tvInputExpressSn = finder.castView(view, R.id.tvInputExpressSn, "field 'tvInputExpressSn'");
  }

  /**
   * Nulls all six fields, in the same order they were set.
   */
  @Override public void unbind(T target) {
    target.tvOrderSn = null;
    target.tvStatus = null;
    target.imgView = null;
    target.tvTitle = null;
    target.tvOrderTacking = null;
    target.tvInputExpressSn = null;
  }
}
