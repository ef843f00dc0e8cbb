/*
 * Binds the six views of a PrivilegeShopAdapter row into its ViewHolder and releases them again.
 * bind looks up each id in source through the Finder and casts it to the field's declared type,
 * and unbind sets the same six fields back to null. ButterKnife.bind in the ViewHolder constructor
 * is the call that reaches this class.
 */
package cn.obnovik.rent.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.obnovik.rent.R;

public class PrivilegeShopAdapter$ViewHolder$$ViewBinder<T extends PrivilegeShopAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required. An id absent from the inflated row, or a view of the wrong type,
   * stops binding with an error that quotes the field description string.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgView, "field 'imgView'");
    target.imgView = finder.castView(view, R.id.imgView, "field 'imgView'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tvOldMoney, "field 'tvOldMoney'");
    target.tvOldMoney = finder.castView(view, R.id.tvOldMoney, "field 'tvOldMoney'");
    view = finder.findRequiredView(source, R.id.tvNew, "field 'tvNew'");
    target.tvNew = finder.castView(view, R.id.tvNew, "field 'tvNew'");
  }

  @Override public void unbind(T target) {
    target.imgView = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvMoney = null;
    target.tvOldMoney = null;
    target.tvNew = null;
  }
}
