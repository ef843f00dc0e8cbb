/*
 * Finds the six views of an OrderEvaluateAdapter.ViewHolder in an inflated evaluation row (image,
 * title, price, text box, image grid and submit button) and stores them on the holder. unbind
 * clears them again. The holder's watcher field is not bound here.
 */
package cn.obnovik.rent.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.obnovik.rent.R;

public class OrderEvaluateAdapter$ViewHolder$$ViewBinder<T extends OrderEvaluateAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required and cast to its field type, so etContent must be an EditText and
   * gridView a GridView, or ButterKnife throws.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgView, "field 'imgView'");
    target.imgView = finder.castView(view, R.id.imgView, "field 'imgView'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.etContent, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.etContent, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
  }

  /**
   * Clears only the six view fields. The holder's watcher is left as it is.
   */
  @Override public void unbind(T target) {
    target.imgView = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.etContent = null;
    target.gridView = null;
    target.tvSubmit = null;
  }
}
