/*
 * Binds the city picker's header views and its ListView into the fields of a ChooseCityActivity by
 * id and sends taps on the top-left control to the activity's onClick; unbind nulls the five
 * fields.
 */
package cn.obnovik.rent.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;
import cn.obnovik.rent.view.FontTextView;

public class ChooseCityActivity$$ViewBinder<T extends ChooseCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the imgTopLeft field and its click listener, which is why the
    // description names both; castView then converts the view to FontTextView.
    view = finder.findRequiredView(source, R.id.imgTopLeft, "field 'imgTopLeft' and method 'onClick'");
    target.imgTopLeft = finder.castView(view, R.id.imgTopLeft, "field 'imgTopLeft'");
    // The debouncing listener ignores repeat taps until it re-enables itself, so a quick double
    // tap steps back only one level.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.tvTopRight, "field 'tvTopRight'");
    target.tvTopRight = finder.castView(view, R.id.tvTopRight, "field 'tvTopRight'");
    view = finder.findRequiredView(source, R.id.tvTextRight, "field 'tvTextRight'");
    target.tvTextRight = finder.castView(view, R.id.tvTextRight, "field 'tvTextRight'");
    view = finder.findRequiredView(source, R.id.cityListView, "field 'cityListView'");
    target.cityListView = finder.castView(view, R.id.cityListView, "field 'cityListView'");
  }

  @Override
  public void unbind(T target) {
    target.imgTopLeft = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.tvTextRight = null;
    target.cityListView = null;
  }
}
