/*
 * ButterKnife binder for CategoryListViewAdapter.ViewHolder: its single required field, tvName, is
 * found in the row view and cast to TextView.
 */
package cn.obnovik.rent.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.obnovik.rent.R;

/**
 * Binds the row holder's views by id. Every id is required, so a row layout without one of them
 * throws when the holder is created.
 */
public class CategoryListViewAdapter$ViewHolder$$ViewBinder<T extends CategoryListViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
  }

  /**
   * unbind only drops the tvName reference.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
  }
}
