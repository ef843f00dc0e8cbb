/*
 * Binds a MyReleaseRentActivity's views to its fields and routes clicks to its onClick method. The
 * five tab views are both stored and clickable, the list view is only stored, and imgTopLeft is
 * only clickable. Every lookup is required, so a layout missing one of these ids raises an error
 * that names the field or method given in the text argument. Clicks go through
 * DebouncingOnClickListener, which suppresses rapid repeated clicks.
 */
package cn.obnovik.rent.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;

public class MyReleaseRentActivity$$ViewBinder<T extends MyReleaseRentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    // Each of the five tab views gets the same listener, and onClick tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tvAll, "field 'tvAll' and method 'onClick'");
    target.tvAll = finder.castView(view, R.id.tvAll, "field 'tvAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvWaitDelivery, "field 'tvWaitDelivery' and method 'onClick'");
    target.tvWaitDelivery = finder.castView(view, R.id.tvWaitDelivery, "field 'tvWaitDelivery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvWaitCheck, "field 'tvWaitCheck' and method 'onClick'");
    target.tvWaitCheck = finder.castView(view, R.id.tvWaitCheck, "field 'tvWaitCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCheckPass, "field 'tvCheckPass' and method 'onClick'");
    target.tvCheckPass = finder.castView(view, R.id.tvCheckPass, "field 'tvCheckPass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCheckFail, "field 'tvCheckFail' and method 'onClick'");
    target.tvCheckFail = finder.castView(view, R.id.tvCheckFail, "field 'tvCheckFail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list view takes no click listener here; its item clicks are set up by the activity
    // itself.
    view = finder.findRequiredView(source, R.id.myReleaseRentListView, "field 'myReleaseRentListView'");
    target.myReleaseRentListView = finder.castView(view, R.id.myReleaseRentListView, "field 'myReleaseRentListView'");
    // imgTopLeft has no field, so it is bound only for its click and is not cleared in unbind.
    view = finder.findRequiredView(source, R.id.imgTopLeft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the seven fields that bind assigned, releasing the activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.tvTopTitle = null;
    target.tvAll = null;
    target.tvWaitDelivery = null;
    target.tvWaitCheck = null;
    target.tvCheckPass = null;
    target.tvCheckFail = null;
    target.myReleaseRentListView = null;
  }
}
