/*
 * Binds ProductType2Activity's title and list views by id and sends debounced back-icon clicks to
 * its onClick. unbind clears the two view fields, and a missing id makes findRequiredView throw
 * during bind.
 */
package cn.obnovik.rent.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;

public class ProductType2Activity$$ViewBinder<T extends cn.obnovik.rent.activity.ProductType2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.productType2ListView, "field 'productType2ListView'");
    target.productType2ListView = finder.castView(view, R.id.productType2ListView, "field 'productType2ListView'");
    // The back icon has no field, so only its listener is set and unbind has nothing to clear for
    // it.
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
    target.productType2ListView = null;
  }
}
