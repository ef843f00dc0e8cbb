/*
 * Binds the image, condition, title and price views of a browse row to the matching ViewHolder
 * fields. bind finds each required view by id, failing with the quoted field description if it is
 * missing, then casts it. unbind sets all four fields back to null.
 */
package cn.obnovik.rent.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.obnovik.rent.R;

public class IndexGoLookAdapter$ViewHolder$$ViewBinder<T extends IndexGoLookAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgView, "field 'imgView'");
    target.imgView = finder.castView(view, R.id.imgView, "field 'imgView'");
    view = finder.findRequiredView(source, R.id.tvNewOld, "field 'tvNewOld'");
    target.tvNewOld = finder.castView(view, R.id.tvNewOld, "field 'tvNewOld'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
  }

  /**
   * Clears the same four fields that bind set, so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.imgView = null;
    target.tvNewOld = null;
    target.tvTitle = null;
    target.tvMoney = null;
  }
}
