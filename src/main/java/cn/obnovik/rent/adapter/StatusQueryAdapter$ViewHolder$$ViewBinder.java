/*
 * Looks up three required views by id on the row passed as source and assigns them to the holder.
 * unbind sets the same three fields back to null.
 */
package cn.obnovik.rent.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.obnovik.rent.R;

/**
 * Binds the status_query_item views of StatusQueryAdapter.ViewHolder by id.
 */
public class StatusQueryAdapter$ViewHolder$$ViewBinder<T extends StatusQueryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If any of the three ids is missing, findRequiredView fails while the holder is being built,
    // before getView writes any text.
    view = finder.findRequiredView(source, R.id.tvContext, "field 'tvContext'");
    target.tvContext = finder.castView(view, R.id.tvContext, "field 'tvContext'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    // imgDot is a plain View field, so a view of any type with this id passes the cast.
    view = finder.findRequiredView(source, R.id.imgDot, "field 'imgDot'");
    target.imgDot = finder.castView(view, R.id.imgDot, "field 'imgDot'");
  }

  @Override public void unbind(T target) {
    target.tvContext = null;
    target.tvTime = null;
    target.imgDot = null;
  }
}
