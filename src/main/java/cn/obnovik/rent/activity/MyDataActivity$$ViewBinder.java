/*
 * Binds MyDataActivity's layout views to its fields and its click handler. bind looks up each id
 * in source through the finder, casts the view and stores it on target, then wires five clickable
 * views to target.onClick. unbind clears the eleven stored view fields so the activity no longer
 * holds them, but it leaves the click listeners in place.
 */
package cn.obnovik.rent.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;

public class MyDataActivity$$ViewBinder<T extends MyDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup, so each listener set right after a field
    // assignment lands on that same view.
    View view;
    // findRequiredView fails when the id is absent from source; the string passed names the field
    // or method for that failure message.
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.tvTextRight, "field 'tvTextRight' and method 'onClick'");
    target.tvTextRight = finder.castView(view, R.id.tvTextRight, "field 'tvTextRight'");
    // The DebouncingOnClickListener drops a repeat click that arrives before the previous one has
    // been reset, then hands the view to target.onClick, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rgSex, "field 'rgSex'");
    target.rgSex = finder.castView(view, R.id.rgSex, "field 'rgSex'");
    view = finder.findRequiredView(source, R.id.imgHead, "field 'imgHead' and method 'onClick'");
    target.imgHead = finder.castView(view, R.id.imgHead, "field 'imgHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvUserId, "field 'tvUserId'");
    target.tvUserId = finder.castView(view, R.id.tvUserId, "field 'tvUserId'");
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.etNickName, "field 'etNickName'");
    target.etNickName = finder.castView(view, R.id.etNickName, "field 'etNickName'");
    view = finder.findRequiredView(source, R.id.rbMan, "field 'rbMan'");
    target.rbMan = finder.castView(view, R.id.rbMan, "field 'rbMan'");
    view = finder.findRequiredView(source, R.id.rbWoman, "field 'rbWoman'");
    target.rbWoman = finder.castView(view, R.id.rbWoman, "field 'rbWoman'");
    view = finder.findRequiredView(source, R.id.tvBirthday, "field 'tvBirthday' and method 'onClick'");
    target.tvBirthday = finder.castView(view, R.id.tvBirthday, "field 'tvBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    // imgTopLeft and tvAddress have no field on the activity, so they are looked up only to attach
    // listeners and unbind never touches them.
    view = finder.findRequiredView(source, R.id.imgTopLeft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAddress, "method 'onClick'");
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
    target.tvTextRight = null;
    target.rgSex = null;
    target.imgHead = null;
    target.tvUserId = null;
    target.tvPhone = null;
    target.etNickName = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.tvBirthday = null;
    target.layout = null;
  }
}
