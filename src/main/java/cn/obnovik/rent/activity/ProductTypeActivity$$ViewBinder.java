/*
 * Binds ProductTypeActivity's title and list views and sends debounced back-icon taps to onClick.
 * unbind nulls both fields, and a missing id makes findRequiredView throw while binding.
 */
package cn.obnovik.rent.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;

public class ProductTypeActivity$$ViewBinder<T extends cn.obnovik.rent.activity.ProductTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.productTypeListView, "field 'productTypeListView'");
    target.productTypeListView = finder.castView(view, R.id.productTypeListView, "field 'productTypeListView'");
    // The back icon only gets a listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.imgTopLeft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTopTitle = null;
    target.productTypeListView = null;
  }
}
