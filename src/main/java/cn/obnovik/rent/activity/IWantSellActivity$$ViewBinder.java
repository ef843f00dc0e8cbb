/*
 * Binds the sell screen's views to the activity's fields and routes their clicks to its onClick
 * method. bind looks up each view by id, where findRequiredView fails if a view is missing, and
 * casts it into the target field. It attaches debounced listeners for the submit button, the
 * top-left image and the product-type row. unbind clears every bound field so the activity no
 * longer holds the views.
 */
package cn.obnovik.rent.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;

public class IWantSellActivity$$ViewBinder<T extends IWantSellActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.etProductTitle, "field 'etProductTitle'");
    target.etProductTitle = finder.castView(view, R.id.etProductTitle, "field 'etProductTitle'");
    view = finder.findRequiredView(source, R.id.etProductDesc, "field 'etProductDesc'");
    target.etProductDesc = finder.castView(view, R.id.etProductDesc, "field 'etProductDesc'");
    view = finder.findRequiredView(source, R.id.tvDescNum, "field 'tvDescNum'");
    target.tvDescNum = finder.castView(view, R.id.tvDescNum, "field 'tvDescNum'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.etProductPrice, "field 'etProductPrice'");
    target.etProductPrice = finder.castView(view, R.id.etProductPrice, "field 'etProductPrice'");
    view = finder.findRequiredView(source, R.id.etCity, "field 'etCity'");
    target.etCity = finder.castView(view, R.id.etCity, "field 'etCity'");
    view = finder.findRequiredView(source, R.id.rbYes, "field 'rbYes'");
    target.rbYes = finder.castView(view, R.id.rbYes, "field 'rbYes'");
    // btnSubmit is both a field and a click source, so the description string names both for the
    // lookup error message.
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    // DebouncingOnClickListener ignores further taps until the current one has been handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.tvProductType, "field 'tvProductType'");
    target.tvProductType = finder.castView(view, R.id.tvProductType, "field 'tvProductType'");
    // imgTopLeft and rlProductType are only click sources, so no field is assigned, but each view
    // must still exist in the layout.
    view = finder.findRequiredView(source, R.id.imgTopLeft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlProductType, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvTopTitle = null;
    target.etProductTitle = null;
    target.etProductDesc = null;
    target.tvDescNum = null;
    target.gridView = null;
    target.etProductPrice = null;
    target.etCity = null;
    target.rbYes = null;
    target.btnSubmit = null;
    target.layout = null;
    target.tvProductType = null;
  }
}
