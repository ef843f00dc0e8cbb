/*
 * Attaches the five views of a ShareGoodsDetailAdapter row to its ViewHolder: avatar, name, time,
 * content and the LinearLayout that receives nested entries. unbind nulls the same five fields.
 */
package cn.obnovik.rent.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.obnovik.rent.R;

public class ShareGoodsDetailAdapter$ViewHolder$$ViewBinder<T extends ShareGoodsDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is required. A missing view, or one that cannot be cast to the field's type, ends
   * binding with an error naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgHead, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.imgHead, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.llItem, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.llItem, "field 'llItem'");
  }

  @Override public void unbind(T target) {
    target.imgHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.llItem = null;
  }
}
