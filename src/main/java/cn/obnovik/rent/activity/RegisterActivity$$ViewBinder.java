/*
 * Connects RegisterActivity's annotated fields and its click handler to the inflated layout. bind
 * looks up each required view by id in source, casts it to the field's declared type and stores it
 * on the target. For the buttons, the check text, the back image and the protocol link it also
 * installs a debouncing listener that passes the clicked view to target.onClick, where the view id
 * picks the action. unbind clears only the field references, so it belongs after bind, once the
 * target no longer needs its views.
 */
package cn.obnovik.rent.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;

public class RegisterActivity$$ViewBinder<T extends cn.obnovik.rent.activity.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is not found in source, so
    // every id here must exist in the layout the target inflated; the description text only
    // appears in that failure.
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.btnGetAuthCode, "field 'btnGetAuthCode' and method 'onClick'");
    target.btnGetAuthCode = finder.castView(view, R.id.btnGetAuthCode, "field 'btnGetAuthCode'");
    // Each clickable view gets its own listener. Debouncing drops a repeat click that arrives
    // before the debounce resets on the main thread, so one quick double tap on the code button
    // cannot send two SMS requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etAuthCode, "field 'etAuthCode'");
    target.etAuthCode = finder.castView(view, R.id.etAuthCode, "field 'etAuthCode'");
    view = finder.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClick'");
    target.btnNext = finder.castView(view, R.id.btnNext, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llStep1, "field 'llStep1'");
    target.llStep1 = finder.castView(view, R.id.llStep1, "field 'llStep1'");
    view = finder.findRequiredView(source, R.id.etPwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.etPwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.etConfirmPwd, "field 'etConfirmPwd'");
    target.etConfirmPwd = finder.castView(view, R.id.etConfirmPwd, "field 'etConfirmPwd'");
    view = finder.findRequiredView(source, R.id.etRegisterAddress, "field 'etRegisterAddress'");
    target.etRegisterAddress = finder.castView(view, R.id.etRegisterAddress, "field 'etRegisterAddress'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llStep2, "field 'llStep2'");
    target.llStep2 = finder.castView(view, R.id.llStep2, "field 'llStep2'");
    view = finder.findRequiredView(source, R.id.tvCheck, "field 'tvCheck' and method 'onClick'");
    target.tvCheck = finder.castView(view, R.id.tvCheck, "field 'tvCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back image and the protocol link get listeners but have no fields on the target, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.imgTopLeft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvUserProtocol, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the twelve view fields set by bind; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvTopTitle = null;
    target.etPhone = null;
    target.btnGetAuthCode = null;
    target.etAuthCode = null;
    target.btnNext = null;
    target.llStep1 = null;
    target.etPwd = null;
    target.etConfirmPwd = null;
    target.etRegisterAddress = null;
    target.btnSubmit = null;
    target.llStep2 = null;
    target.tvCheck = null;
  }
}
