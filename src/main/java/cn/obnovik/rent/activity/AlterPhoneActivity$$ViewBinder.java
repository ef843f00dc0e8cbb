/*
 * Connects AlterPhoneActivity to its two-step layout. bind finds each required view by id, casts
 * it into the matching target field, and attaches a debounced click listener. That listener
 * forwards to the target's single onClick for the back image, both get-code buttons, next and
 * confirm. unbind nulls every field it set; the back image has no field and so is not cleared.
 */
package cn.obnovik.rent.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;

public class AlterPhoneActivity$$ViewBinder<T extends cn.obnovik.rent.activity.AlterPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing from the source, so
    // every id here must exist in the layout.
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.tvStep1, "field 'tvStep1'");
    target.tvStep1 = finder.castView(view, R.id.tvStep1, "field 'tvStep1'");
    view = finder.findRequiredView(source, R.id.tvStep2, "field 'tvStep2'");
    target.tvStep2 = finder.castView(view, R.id.tvStep2, "field 'tvStep2'");
    view = finder.findRequiredView(source, R.id.etOldPhone, "field 'etOldPhone'");
    target.etOldPhone = finder.castView(view, R.id.etOldPhone, "field 'etOldPhone'");
    // All four buttons and the back image dispatch to the same onClick, which tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.btnGetAuthCode, "field 'btnGetAuthCode' and method 'onClick'");
    target.btnGetAuthCode = finder.castView(view, R.id.btnGetAuthCode, "field 'btnGetAuthCode'");
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled, so a double tap does not fire a request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.etAuthCode, "field 'etAuthCode'");
    target.etAuthCode = finder.castView(view, R.id.etAuthCode, "field 'etAuthCode'");
    view = finder.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClick'");
    target.btnNext = finder.castView(view, R.id.btnNext, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The step panels llStep1 and llStep2 are bound like any other view; the activity switches
    // between them by visibility.
    view = finder.findRequiredView(source, R.id.llStep1, "field 'llStep1'");
    target.llStep1 = finder.castView(view, R.id.llStep1, "field 'llStep1'");
    view = finder.findRequiredView(source, R.id.etNewPhone, "field 'etNewPhone'");
    target.etNewPhone = finder.castView(view, R.id.etNewPhone, "field 'etNewPhone'");
    view = finder.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = finder.castView(view, R.id.btnConfirm, "field 'btnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.llStep2, "field 'llStep2'");
    target.llStep2 = finder.castView(view, R.id.llStep2, "field 'llStep2'");
    view = finder.findRequiredView(source, R.id.btnGetAuthCode1, "field 'btnGetAuthCode1' and method 'onClick'");
    target.btnGetAuthCode1 = finder.castView(view, R.id.btnGetAuthCode1, "field 'btnGetAuthCode1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.etAuthCode1, "field 'etAuthCode1'");
    target.etAuthCode1 = finder.castView(view, R.id.etAuthCode1, "field 'etAuthCode1'");
    // The top-left image only gets the listener; onClick treats it as back.
    view = finder.findRequiredView(source, R.id.imgTopLeft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Clears the fields in the order they were bound; the listeners set on the views are not removed
   * here.
   */
  @Override public void unbind(T target) {
    target.tvTopTitle = null;
    target.tvStep1 = null;
    target.tvStep2 = null;
    target.etOldPhone = null;
    target.btnGetAuthCode = null;
    target.etAuthCode = null;
    target.btnNext = null;
    target.llStep1 = null;
    target.etNewPhone = null;
    target.btnConfirm = null;
    target.llStep2 = null;
    target.btnGetAuthCode1 = null;
    target.etAuthCode1 = null;
  }
}
