/*
 * Fills an address-row holder's fields from the row view it is given, and clears them again. bind
 * looks up each id in source and fails if one is absent. The text views and the item layout are
 * cast to their field types, while ll_modify and ll_delete are stored as plain View because those
 * fields are declared as View. unbind nulls all nine fields.
 */
package cn.obnovik.rent.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.obnovik.rent.R;

public class AlterAddressAdapter$ViewHolder$$ViewBinder<T extends AlterAddressAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvCheck, "field 'tvCheck'");
    target.tvCheck = finder.castView(view, R.id.tvCheck, "field 'tvCheck'");
    view = finder.findRequiredView(source, R.id.tvDel, "field 'tvDel'");
    target.tvDel = finder.castView(view, R.id.tvDel, "field 'tvDel'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tvEdit, "field 'tvEdit'");
    target.tvEdit = finder.castView(view, R.id.tvEdit, "field 'tvEdit'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.llItem, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.llItem, "field 'llItem'");
    // The field type is View, so the found view is stored directly without casting.
    view = finder.findRequiredView(source, R.id.ll_modify, "field 'llModify'");
    target.llModify = view;
    view = finder.findRequiredView(source, R.id.ll_delete, "field 'llDelete'");
    target.llDelete = view;
  }

  /**
   * Nulls every holder field that bind set. The row view itself is untouched.
   */
  @Override
  public void unbind(T target) {
    target.tvCheck = null;
    target.tvDel = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvEdit = null;
    target.tvAddress = null;
    target.llItem = null;
    target.llModify = null;
    target.llDelete = null;
  }
}
