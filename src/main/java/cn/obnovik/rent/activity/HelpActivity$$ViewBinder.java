/*
 * Binds HelpActivity's title, list and bottom-text fields to their layout views, and routes clicks
 * on the back control to onClick.
 */
package cn.obnovik.rent.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;

public class HelpActivity$$ViewBinder<T extends HelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    // findRequiredView fails with the description string if an id is missing. The list field is
    // named listView, but its layout id is helpListView.
    view = finder.findRequiredView(source, R.id.helpListView, "field 'listView'");
    target.listView = finder.castView(view, R.id.helpListView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tvBottom, "field 'tvBottom'");
    target.tvBottom = finder.castView(view, R.id.tvBottom, "field 'tvBottom'");
    // The back control gets only a click listener and no field, which is why unbind has nothing of
    // it to clear.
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
    target.tvBottom = null;
  }
}
