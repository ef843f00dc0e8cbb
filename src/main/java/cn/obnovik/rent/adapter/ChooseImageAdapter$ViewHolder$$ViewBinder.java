/*
 * Looks up the image and delete views of a chosen-image cell by id, casts them into the holder's
 * two fields, and clears both in unbind.
 */
package cn.obnovik.rent.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.obnovik.rent.R;

public class ChooseImageAdapter$ViewHolder$$ViewBinder<T extends ChooseImageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.tvDel, "field 'tvDel'");
    target.tvDel = finder.castView(view, R.id.tvDel, "field 'tvDel'");
  }

  /**
   * Only the holder's references are nulled. The cell's views and any image already loaded into
   * them stay as they are.
   */
  @Override
  public void unbind(T target) {
    target.imageView = null;
    target.tvDel = null;
  }
}
