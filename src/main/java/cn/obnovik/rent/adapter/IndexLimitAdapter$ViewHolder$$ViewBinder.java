/*
 * Binds the nine views of a limited-time row to the matching ViewHolder fields: image, title, old
 * and new price, the four countdown parts and the item layout. bind finds each required view by
 * its id in the source and casts it to the field's type, reporting the quoted field name if the
 * view is missing. unbind nulls every one of those fields.
 */
package cn.obnovik.rent.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.obnovik.rent.R;

public class IndexLimitAdapter$ViewHolder$$ViewBinder<T extends IndexLimitAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is followed directly by its cast, and the single local view variable is reused for
   * all nine. A missing id stops binding at that field, so any later fields stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgView, "field 'imgView'");
    target.imgView = finder.castView(view, R.id.imgView, "field 'imgView'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvOldPrice, "field 'tvOldPrice'");
    target.tvOldPrice = finder.castView(view, R.id.tvOldPrice, "field 'tvOldPrice'");
    view = finder.findRequiredView(source, R.id.tvNewPrice, "field 'tvNewPrice'");
    target.tvNewPrice = finder.castView(view, R.id.tvNewPrice, "field 'tvNewPrice'");
    view = finder.findRequiredView(source, R.id.tvDay, "field 'tvDay'");
    target.tvDay = finder.castView(view, R.id.tvDay, "field 'tvDay'");
    view = finder.findRequiredView(source, R.id.tvHour, "field 'tvHour'");
    target.tvHour = finder.castView(view, R.id.tvHour, "field 'tvHour'");
    view = finder.findRequiredView(source, R.id.tvMinute, "field 'tvMinute'");
    target.tvMinute = finder.castView(view, R.id.tvMinute, "field 'tvMinute'");
    view = finder.findRequiredView(source, R.id.tvSeconds, "field 'tvSeconds'");
    target.tvSeconds = finder.castView(view, R.id.tvSeconds, "field 'tvSeconds'");
    // The item layout is cast to LinearLayout, so the view with this id must be one.
    view = finder.findRequiredView(source, R.id.llItem, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.llItem, "field 'llItem'");
  }

  /**
   * Releases all nine view references held by the holder, in the same order bind assigned them.
   */
  @Override public void unbind(T target) {
    target.imgView = null;
    target.tvTitle = null;
    target.tvOldPrice = null;
    target.tvNewPrice = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSeconds = null;
    target.llItem = null;
  }
}
