/*
 * Binds the coupon screen's title and list into a ChooseDiscountActivity and forwards taps on the
 * top-left control to its onClick; unbind clears the two fields.
 */
package cn.obnovik.rent.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;

public class ChooseDiscountActivity$$ViewBinder<T extends ChooseDiscountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    // The field is named listView but its view id is chooseDiscountListView; the description
    // string uses the field name.
    view = finder.findRequiredView(source, R.id.chooseDiscountListView, "field 'listView'");
    target.listView = finder.castView(view, R.id.chooseDiscountListView, "field 'listView'");
    // The back control is looked up only for its listener and gets no field, so unbind has nothing
    // to clear for it.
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
    target.listView = null;
  }
}
