/*
 * Wires a ReturnRecordActivity to its layout: bind looks up the title text and the record list by
 * id and stores them in the activity's fields, and it routes taps on the top-left image to the
 * activity's onClick. unbind clears the two fields again.
 */
package cn.obnovik.rent.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;

public class ReturnRecordActivity$$ViewBinder<T extends cn.obnovik.rent.activity.ReturnRecordActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted description
    // names the field in that failure, so the layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.returnRecordListView, "field 'listView'");
    target.listView = finder.castView(view, R.id.returnRecordListView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.imgTopLeft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the stored fields are nulled; the click listener stays attached to its view.
    target.tvTopTitle = null;
    target.listView = null;
  }
}
