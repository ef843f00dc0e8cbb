/*
 * Connects the views of a MainActivity layout to its fields and click handler. bind looks up each
 * view by id in source through the finder, casts it to the field's type and stores it on the
 * target. For eight of the twelve views it also attaches a listener that forwards the click to
 * target.onClick. unbind clears the same twelve fields, so it pairs with bind on the same target.
 * The description strings name the field and method for the finder's error messages when a view is
 * absent or has the wrong type.
 */
package cn.obnovik.rent.activity;

import android.view.View;

import cn.obnovik.rent.R;

/**
 * The type bound T lets the same binder serve MainActivity or a subclass, and each assignment
 * writes straight into the target's package-visible fields.
 */
public class MainActivity$$ViewBinder<T extends cn.obnovik.rent.activity.MainActivity>
        implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for every lookup. A view that takes a click handler must be
   * found and cast before its listener is set, since the listener goes on that found view.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is not in source, so a layout
    // missing one of these ids stops binding there rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.btnIndex, "field 'btnIndex' and method 'onClick'");
    target.btnIndex = finder.castView(view, R.id.btnIndex, "field 'btnIndex'");
    // Each handler is ButterKnife's debouncing listener, which drops a repeat click that arrives
    // before the previous one has been dispatched. It passes the clicked view on, so onClick can
    // tell the views apart by id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnCategory, "field 'btnCategory' and method 'onClick'");
    target.btnCategory = finder.castView(view, R.id.btnCategory, "field 'btnCategory'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'onClick'");
    target.btnShare = finder.castView(view, R.id.btnShare, "field 'btnShare'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnForum, "field 'btnForum' and method 'onClick'");
    target.btnForum = finder.castView(view, R.id.btnForum, "field 'btnForum'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnMy, "field 'btnMy' and method 'onClick'");
    target.btnMy = finder.castView(view, R.id.btnMy, "field 'btnMy'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // drawerLayout, llPop, main_left_drawer_layout and fragmentContainer are only bound, with no
    // listener, matching the ids left out of onClick's annotation.
    view = finder.findRequiredView(source, R.id.main_drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.main_drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.llRent, "field 'llRent' and method 'onClick'");
    target.llRent = finder.castView(view, R.id.llRent, "field 'llRent'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llSell, "field 'llSell' and method 'onClick'");
    target.llSell = finder.castView(view, R.id.llSell, "field 'llSell'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvClose, "field 'tvClose' and method 'onClick'");
    target.tvClose = finder.castView(view, R.id.tvClose, "field 'tvClose'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llPop, "field 'llPop'");
    target.llPop = finder.castView(view, R.id.llPop, "field 'llPop'");
    view = finder.findRequiredView(source, R.id.main_left_drawer_layout, "field 'main_left_drawer_layout'");
    target.main_left_drawer_layout = finder.castView(view, R.id.main_left_drawer_layout, "field 'main_left_drawer_layout'");
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer'");
    target.fragmentContainer = finder.castView(view, R.id.fragment_container, "field 'fragmentContainer'");
  }

  /**
   * Nulls each bound field so the target no longer holds the views; listeners set in bind stay on
   * the views themselves.
   */
  @Override public void unbind(T target) {
    target.btnIndex = null;
    target.btnCategory = null;
    target.btnShare = null;
    target.btnForum = null;
    target.btnMy = null;
    target.drawerLayout = null;
    target.llRent = null;
    target.llSell = null;
    target.tvClose = null;
    target.llPop = null;
    target.main_left_drawer_layout = null;
    target.fragmentContainer = null;
  }
}
