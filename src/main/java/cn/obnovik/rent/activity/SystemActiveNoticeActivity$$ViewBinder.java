/*
 * Connects SystemActiveNoticeActivity's title and list fields to the layout's views by id, casting
 * each to its field's type. Clicks on imgTopLeft, which has no field, go through a debouncing
 * listener to target.onClick. unbind clears only the two fields.
 */
package cn.obnovik.rent.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;

public class SystemActiveNoticeActivity$$ViewBinder<T extends SystemActiveNoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.systemMsgListView, "field 'systemMsgListView'");
    target.systemMsgListView = finder.castView(view, R.id.systemMsgListView, "field 'systemMsgListView'");
    // A missing imgTopLeft still makes findRequiredView fail, even though only the listener needs
    // it.
    view = finder.findRequiredView(source, R.id.imgTopLeft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTopTitle = null;
    target.systemMsgListView = null;
  }
}
