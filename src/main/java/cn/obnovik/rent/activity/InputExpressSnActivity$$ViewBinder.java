/*
 * Binds the title, two input fields and the submit button of an InputExpressSnActivity, and routes
 * clicks on submit and imgTopLeft to its onClick through debouncing listeners. bind must run
 * before these fields are used, and it fails if any id is missing from the source. unbind nulls
 * the four fields.
 */
package cn.obnovik.rent.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;

public class InputExpressSnActivity$$ViewBinder<T extends InputExpressSnActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.etExpressCompany, "field 'etExpressCompany'");
    target.etExpressCompany = finder.castView(view, R.id.etExpressCompany, "field 'etExpressCompany'");
    view = finder.findRequiredView(source, R.id.etExpressSn, "field 'etExpressSn'");
    target.etExpressSn = finder.castView(view, R.id.etExpressSn, "field 'etExpressSn'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imgTopLeft gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.imgTopLeft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTopTitle = null;
    target.etExpressCompany = null;
    target.etExpressSn = null;
    target.btnSubmit = null;
  }
}
