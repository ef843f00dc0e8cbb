/*
 * Connects a ShareAdapter row's eight views to its ViewHolder fields: an avatar image, six text
 * views and the LinearLayout that holds the picture strip. bind looks each id up in source and
 * casts it to the field's declared type. unbind clears all eight fields to null so the holder
 * stops referencing the views.
 */
package cn.obnovik.rent.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.obnovik.rent.R;

public class ShareAdapter$ViewHolder$$ViewBinder<T extends ShareAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order and each one is required. The first id that is missing from the
   * row, or is of the wrong type, aborts binding with an error carrying that field's description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgHead, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.imgHead, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvAuth, "field 'tvAuth'");
    target.tvAuth = finder.castView(view, R.id.tvAuth, "field 'tvAuth'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvCity, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tvCity, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.tvLabel, "field 'tvLabel'");
    target.tvLabel = finder.castView(view, R.id.tvLabel, "field 'tvLabel'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.itemLayout, "field 'itemLayout'");
    target.itemLayout = finder.castView(view, R.id.itemLayout, "field 'itemLayout'");
  }

  @Override public void unbind(T target) {
    target.imgHead = null;
    target.tvName = null;
    target.tvAuth = null;
    target.tvTime = null;
    target.tvCity = null;
    target.tvLabel = null;
    target.tvContent = null;
    target.itemLayout = null;
  }
}
