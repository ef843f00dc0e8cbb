/*
 * Looks up the eight views of a MyReleaseSecondHandAdapter.ViewHolder in an inflated card,
 * covering the click area, avatar, three text fields, the image strip and two buttons, and stores
 * them on the holder fields. unbind clears those same fields. Each lookup is required: a missing
 * id makes ButterKnife throw, and the quoted field name is used in its message.
 */
package cn.obnovik.rent.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.obnovik.rent.R;

public class MyReleaseSecondHandAdapter$ViewHolder$$ViewBinder<T extends MyReleaseSecondHandAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the card view passed to ButterKnife.bind. castView casts to the field's type, so
   * llLayout and llItem must be LinearLayouts in the layout.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llLayout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.llLayout, "field 'llLayout'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    // llItem is the container that the adapter's addItem clears and fills with image cells on each
    // bind.
    view = finder.findRequiredView(source, R.id.llItem, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.llItem, "field 'llItem'");
    view = finder.findRequiredView(source, R.id.tvCheckReport, "field 'tvCheckReport'");
    target.tvCheckReport = finder.castView(view, R.id.tvCheckReport, "field 'tvCheckReport'");
    view = finder.findRequiredView(source, R.id.tvSendGoods, "field 'tvSendGoods'");
    target.tvSendGoods = finder.castView(view, R.id.tvSendGoods, "field 'tvSendGoods'");
  }

  /**
   * Nulls the same eight fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.llLayout = null;
    target.imageView = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.llItem = null;
    target.tvCheckReport = null;
    target.tvSendGoods = null;
  }
}
