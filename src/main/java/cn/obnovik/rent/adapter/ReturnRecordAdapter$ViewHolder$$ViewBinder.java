/*
 * Binds and releases the five views of a ReturnRecordAdapter row. bind finds each id under source
 * and casts it into the matching ViewHolder field, and unbind sets those five fields back to null.
 */
package cn.obnovik.rent.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.obnovik.rent.R;

public class ReturnRecordAdapter$ViewHolder$$ViewBinder<T extends ReturnRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * If an id is missing from the inflated return_record_item, or is bound to a view of another
   * type, binding fails with an error naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.tvSn, "field 'tvSn'");
    target.tvSn = finder.castView(view, R.id.tvSn, "field 'tvSn'");
    view = finder.findRequiredView(source, R.id.tvRemark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tvRemark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.tvSn = null;
    target.tvRemark = null;
    target.tvTime = null;
    target.tvStatus = null;
  }
}
