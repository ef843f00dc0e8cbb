/*
 * Connects each view field of an IdentityAuthActivity to the view with the matching id, found
 * through the supplied finder, and sends clicks on the two step buttons, btnLast, img2 to img5 and
 * imgTopLeft to the activity's single onClick method. bind must run before the activity reads any
 * of these fields. findRequiredView fails when an id is absent from the source, so the layout must
 * contain every id listed here. unbind clears the same fields so the activity stops holding the
 * views. Every listener is a ButterKnife DebouncingOnClickListener, which drops rapid repeat
 * clicks before passing one on.
 */
package cn.obnovik.rent.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;

/**
 * Binder for IdentityAuthActivity and its subclasses, used by ButterKnife.bind with the activity
 * as both target and source.
 */
public class IdentityAuthActivity$$ViewBinder<T extends IdentityAuthActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final so the anonymous listeners can capture it. Each listener passes the clicked
   * view to target.onClick, which then switches on the view id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView looks the id up in source and throws if it is missing, quoting the
    // description string. castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.rbStudent, "field 'rbStudent'");
    target.rbStudent = finder.castView(view, R.id.rbStudent, "field 'rbStudent'");
    view = finder.findRequiredView(source, R.id.rbWorker, "field 'rbWorker'");
    target.rbWorker = finder.castView(view, R.id.rbWorker, "field 'rbWorker'");
    view = finder.findRequiredView(source, R.id.rbOther, "field 'rbOther'");
    target.rbOther = finder.castView(view, R.id.rbOther, "field 'rbOther'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.tvIdentity, "field 'tvIdentity'");
    target.tvIdentity = finder.castView(view, R.id.tvIdentity, "field 'tvIdentity'");
    view = finder.findRequiredView(source, R.id.etIdentity, "field 'etIdentity'");
    target.etIdentity = finder.castView(view, R.id.etIdentity, "field 'etIdentity'");
    // This view both fills a field and gets a listener. The listener is attached before view is
    // reassigned, because the same local is reused for the next lookup.
    view = finder.findRequiredView(source, R.id.btnStep1, "field 'btnStep1' and method 'onClick'");
    target.btnStep1 = finder.castView(view, R.id.btnStep1, "field 'btnStep1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llStep0, "field 'llStep0'");
    target.llStep0 = finder.castView(view, R.id.llStep0, "field 'llStep0'");
    // img1 is bound as a field only and takes no clicks. Only img2 to img5 are routed to onClick.
    view = finder.findRequiredView(source, R.id.img1, "field 'img1'");
    target.img1 = finder.castView(view, R.id.img1, "field 'img1'");
    view = finder.findRequiredView(source, R.id.img2, "field 'img2' and method 'onClick'");
    target.img2 = finder.castView(view, R.id.img2, "field 'img2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llStep2, "field 'llStep2'");
    target.llStep2 = finder.castView(view, R.id.llStep2, "field 'llStep2'");
    view = finder.findRequiredView(source, R.id.img3, "field 'img3' and method 'onClick'");
    target.img3 = finder.castView(view, R.id.img3, "field 'img3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img4, "field 'img4' and method 'onClick'");
    target.img4 = finder.castView(view, R.id.img4, "field 'img4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llStep3, "field 'llStep3'");
    target.llStep3 = finder.castView(view, R.id.llStep3, "field 'llStep3'");
    view = finder.findRequiredView(source, R.id.btnLast, "field 'btnLast' and method 'onClick'");
    target.btnLast = finder.castView(view, R.id.btnLast, "field 'btnLast'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnStep2, "field 'btnStep2' and method 'onClick'");
    target.btnStep2 = finder.castView(view, R.id.btnStep2, "field 'btnStep2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llButton, "field 'llButton'");
    target.llButton = finder.castView(view, R.id.llButton, "field 'llButton'");
    view = finder.findRequiredView(source, R.id.llStep1, "field 'llStep1'");
    target.llStep1 = finder.castView(view, R.id.llStep1, "field 'llStep1'");
    view = finder.findRequiredView(source, R.id.img5, "field 'img5' and method 'onClick'");
    target.img5 = finder.castView(view, R.id.img5, "field 'img5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    // imgTopLeft has no field on the activity, so only a listener is attached, and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.imgTopLeft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set, in the same order. The click listeners are not removed and
   * stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvTopTitle = null;
    target.etName = null;
    target.rbStudent = null;
    target.rbWorker = null;
    target.rbOther = null;
    target.radioGroup = null;
    target.tvIdentity = null;
    target.etIdentity = null;
    target.btnStep1 = null;
    target.llStep0 = null;
    target.img1 = null;
    target.img2 = null;
    target.llStep2 = null;
    target.img3 = null;
    target.img4 = null;
    target.llStep3 = null;
    target.btnLast = null;
    target.btnStep2 = null;
    target.llButton = null;
    target.llStep1 = null;
    target.img5 = null;
    target.layout = null;
  }
}
