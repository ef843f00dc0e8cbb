/*
 * Connects AlterAddressActivity to its layout. bind looks up each required view by id, casts it
 * into the matching field on the target, and sends clicks on the add button and the top-left image
 * to the target's onClick. unbind afterwards clears the four fields.
 */
package cn.obnovik.rent.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;

public class AlterAddressActivity$$ViewBinder<T extends cn.obnovik.rent.activity.AlterAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.addressListView, "field 'listView'");
    target.listView = finder.castView(view, R.id.addressListView, "field 'listView'");
    // btnAddress fills a field and also gets a listener, so the description string names both for
    // the lookup's error message.
    view = finder.findRequiredView(source, R.id.btnAddress, "field 'btnAddress' and method 'onClick'");
    target.btnAddress = finder.castView(view, R.id.btnAddress, "field 'btnAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    // imgTopLeft only receives a click listener and is stored in no field, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.imgTopLeft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTopTitle = null;
    target.listView = null;
    target.btnAddress = null;
    target.layout = null;
  }
}
