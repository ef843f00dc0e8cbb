/*
 * Binds the address-editing screen's views and click handling to an AddressAlterActivity through
 * ButterKnife's Finder. bind looks up each view by resource id and stores it in the matching field
 * of target. It routes taps on btnSave, the province, city and area rows, layoutAddress and
 * imgTopLeft to the single target.onClick, which tells them apart by view id. unbind clears the
 * stored fields after the screen is done with them.
 */
package cn.obnovik.rent.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;

public class AddressAlterActivity$$ViewBinder<T extends AddressAlterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, and castView fails if the view cannot be cast to the field's declared type, so a
    // layout mismatch shows up at bind time rather than later.
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
    target.btnSave = finder.castView(view, R.id.btnSave, "field 'btnSave'");
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself, so
    // a fast double tap on Save calls onClick once instead of sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tvProvince, "field 'tvProvince'");
    target.tvProvince = finder.castView(view, R.id.tvProvince, "field 'tvProvince'");
    view = finder.findRequiredView(source, R.id.llProvince, "field 'llProvince' and method 'onClick'");
    target.llProvince = finder.castView(view, R.id.llProvince, "field 'llProvince'");
    // The province, city and area rows all forward to the same onClick, so adding a row needs both
    // a listener here and a case in the activity's switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCity, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tvCity, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.llCity, "field 'llCity' and method 'onClick'");
    target.llCity = finder.castView(view, R.id.llCity, "field 'llCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvArea, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tvArea, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.llArea, "field 'llArea' and method 'onClick'");
    target.llArea = finder.castView(view, R.id.llArea, "field 'llArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etAddress, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.etAddress, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.layoutAddress, "field 'layoutAddress' and method 'onClick'");
    target.layoutAddress = finder.castView(view, R.id.layoutAddress, "field 'layoutAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imgTopLeft gets only a listener and no field, which is why unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.imgTopLeft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; listeners set in bind stay attached to their views.
    target.tvTopTitle = null;
    target.btnSave = null;
    target.etName = null;
    target.etPhone = null;
    target.tvProvince = null;
    target.llProvince = null;
    target.tvCity = null;
    target.llCity = null;
    target.tvArea = null;
    target.llArea = null;
    target.etAddress = null;
    target.layoutAddress = null;
  }
}
