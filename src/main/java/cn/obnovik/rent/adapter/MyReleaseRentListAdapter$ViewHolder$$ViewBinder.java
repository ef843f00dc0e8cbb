/*
 * Looks up the six views that a MyReleaseRentListAdapter.ViewHolder needs in an inflated row and
 * stores each one on the holder field of the same name. unbind clears those same fields so the
 * holder stops referring to the views. ButterKnife's findRequiredView throws when an id is missing
 * from the layout, and the quoted field name is used in that error message.
 */
package cn.obnovik.rent.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.obnovik.rent.R;

public class MyReleaseRentListAdapter$ViewHolder$$ViewBinder<T extends MyReleaseRentListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view handed to ButterKnife.bind. castView casts each found view to the
   * declared field type, so a layout whose view type differs from the field fails at this point.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgView, "field 'imgView'");
    target.imgView = finder.castView(view, R.id.imgView, "field 'imgView'");
    view = finder.findRequiredView(source, R.id.tvSn, "field 'tvSn'");
    target.tvSn = finder.castView(view, R.id.tvSn, "field 'tvSn'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvBuyWay, "field 'tvBuyWay'");
    target.tvBuyWay = finder.castView(view, R.id.tvBuyWay, "field 'tvBuyWay'");
    view = finder.findRequiredView(source, R.id.tvPayCheckMoney, "field 'tvPayCheckMoney'");
    target.tvPayCheckMoney = finder.castView(view, R.id.tvPayCheckMoney, "field 'tvPayCheckMoney'");
  }

  /**
   * Nulls exactly the six fields that bind set and leaves the rest of the holder alone.
   */
  @Override public void unbind(T target) {
    target.imgView = null;
    target.tvSn = null;
    target.tvStatus = null;
    target.tvTitle = null;
    target.tvBuyWay = null;
    target.tvPayCheckMoney = null;
  }
}
