/*
 * Binds SettingActivity to its layout: five views (title, root layout, version row, version image
 * and version label) are found by id and stored in fields. Eight clickable views get a listener
 * that forwards to the activity's single onClick, which branches on the view id. unbind nulls only
 * the five fields; the listeners stay attached to their views.
 */
package cn.obnovik.rent.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;

public class SettingActivity$$ViewBinder<T extends cn.obnovik.rent.activity.SettingActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    // The root layout kept here is passed to the confirmation popup that SettingActivity builds
    // for cache clearing and logout.
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    // One lookup serves both roles, and the description names both the field and the method for
    // the failure message if the id is missing.
    view = finder.findRequiredView(source, R.id.rlVersionUpdate, "field 'rlVersionUpdate' and method 'onClick'");
    target.rlVersionUpdate = finder.castView(view, R.id.rlVersionUpdate, "field 'rlVersionUpdate'");
    // The listener goes on the same version-row view that was just stored in the field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The version image and label receive no listener; SettingActivity's getVersion only changes
    // their visibility and text.
    view = finder.findRequiredView(source, R.id.imgVersion, "field 'imgVersion'");
    target.imgVersion = finder.castView(view, R.id.imgVersion, "field 'imgVersion'");
    view = finder.findRequiredView(source, R.id.tvVersionName, "field 'tvVersionName'");
    target.tvVersionName = finder.castView(view, R.id.tvVersionName, "field 'tvVersionName'");
    // The remaining six ids are click targets only, so no field keeps them and unbind does not
    // touch them.
    view = finder.findRequiredView(source, R.id.imgTopLeft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlMyData, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlAlterPhone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlAlterPwd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlFindPwd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlCache, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlLogout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears exactly the five fields assigned in bind.
   */
  @Override
  public void unbind(T target) {
    target.tvTopTitle = null;
    target.layout = null;
    target.rlVersionUpdate = null;
    target.imgVersion = null;
    target.tvVersionName = null;
  }
}
