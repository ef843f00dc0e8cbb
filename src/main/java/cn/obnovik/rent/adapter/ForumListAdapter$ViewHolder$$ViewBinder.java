/*
 * Fills imgView, tvTitle, tvTime and tvWatch of a ForumListAdapter row holder. findRequiredView
 * fails when an id is absent from the row, so every one of these ids must exist in the layout, and
 * castView casts each view to its field's type.
 */
package cn.obnovik.rent.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.obnovik.rent.R;

/**
 * Binds the forum_list_item views of ForumListAdapter.ViewHolder by id.
 */
public class ForumListAdapter$ViewHolder$$ViewBinder<T extends ForumListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgView, "field 'imgView'");
    target.imgView = finder.castView(view, R.id.imgView, "field 'imgView'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvWatch, "field 'tvWatch'");
    target.tvWatch = finder.castView(view, R.id.tvWatch, "field 'tvWatch'");
  }

  /**
   * Clears the four fields so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.imgView = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvWatch = null;
  }
}
