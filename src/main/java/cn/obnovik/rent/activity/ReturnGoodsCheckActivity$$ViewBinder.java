/*
 * Attaches the return-status screen's title and list views to ReturnGoodsCheckActivity by id,
 * failing with the quoted name if either is missing. It routes the back arrow to the target's
 * onClick through a debouncing listener, and unbind clears only the two view fields.
 */
package cn.obnovik.rent.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;

public class ReturnGoodsCheckActivity$$ViewBinder<T extends ReturnGoodsCheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.returnGoodsCheckListView, "field 'listView'");
    target.listView = finder.castView(view, R.id.returnGoodsCheckListView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.imgTopLeft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTopTitle = null;
    target.listView = null;
  }
}
