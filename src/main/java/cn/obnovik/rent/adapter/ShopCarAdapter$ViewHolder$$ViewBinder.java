/*
 * Fills the ten view fields of a shopping-cart row holder from a row view, and clears them again.
 * bind looks up each id with findRequiredView, which throws and names the quoted field if the id
 * is missing from the layout. castView then casts the found view to the field's declared type.
 * unbind nulls the same ten fields, so the holder stops referring to the row's views.
 */
package cn.obnovik.rent.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.obnovik.rent.R;
import cn.obnovik.rent.view.FontTextView;

public class ShopCarAdapter$ViewHolder$$ViewBinder<T extends cn.obnovik.rent.adapter.ShopCarAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookups are in the order of the fields. If an earlier lookup fails, the fields after it
   * stay unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvCheck, "field 'tvCheck'");
    target.tvCheck = finder.castView(view, R.id.tvCheck, "field 'tvCheck'");
    view = finder.findRequiredView(source, R.id.imgView, "field 'imgView'");
    target.imgView = finder.castView(view, R.id.imgView, "field 'imgView'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tvRentMoney, "field 'tvRentMoney'");
    target.tvRentMoney = finder.castView(view, R.id.tvRentMoney, "field 'tvRentMoney'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvServiceMoney, "field 'tvServiceMoney'");
    target.tvServiceMoney = finder.castView(view, R.id.tvServiceMoney, "field 'tvServiceMoney'");
    view = finder.findRequiredView(source, R.id.tvPlus, "field 'tvPlus'");
    target.tvPlus = finder.castView(view, R.id.tvPlus, "field 'tvPlus'");
    view = finder.findRequiredView(source, R.id.etNum, "field 'etNum'");
    target.etNum = finder.castView(view, R.id.etNum, "field 'etNum'");
    view = finder.findRequiredView(source, R.id.tvMinus, "field 'tvMinus'");
    target.tvMinus = finder.castView(view, R.id.tvMinus, "field 'tvMinus'");
  }

  /**
   * Only the bound view fields are cleared. numWatcher is not a bound field, so it is left as it
   * is.
   */
  @Override public void unbind(T target) {
    target.tvCheck = null;
    target.imgView = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvRentMoney = null;
    target.tvTime = null;
    target.tvServiceMoney = null;
    target.tvPlus = null;
    target.etNum = null;
    target.tvMinus = null;
  }
}
