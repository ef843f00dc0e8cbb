/*
 * Binds the twelve views CreditAccreditActivity uses from the inflated layout: the title, the
 * name, id card and level texts, both step panels and their description texts, the two input
 * fields, and the back and submit buttons. It routes clicks on the back button, submit button and
 * top-left image to the activity's single onClick through debouncing listeners. findRequiredView
 * fails when an id is missing, and the description string names the field in that error.
 */
package cn.obnovik.rent.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;

public class CreditAccreditActivity$$ViewBinder<T extends CreditAccreditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvIdCard, "field 'tvIdCard'");
    target.tvIdCard = finder.castView(view, R.id.tvIdCard, "field 'tvIdCard'");
    view = finder.findRequiredView(source, R.id.tvAuthLevel, "field 'tvAuthLevel'");
    target.tvAuthLevel = finder.castView(view, R.id.tvAuthLevel, "field 'tvAuthLevel'");
    // The back button is both stored in a field and given a click listener, so the description
    // mentions field and method.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rlStepTwo, "field 'rlStepTwo'");
    target.rlStepTwo = finder.castView(view, R.id.rlStepTwo, "field 'rlStepTwo'");
    view = finder.findRequiredView(source, R.id.etIdCard, "field 'etIdCard'");
    target.etIdCard = finder.castView(view, R.id.etIdCard, "field 'etIdCard'");
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    // The submit button is handled the same way. Its click reaches onClick, which runs input
    // checks before any request.
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rlStepOne, "field 'rlStepOne'");
    target.rlStepOne = finder.castView(view, R.id.rlStepOne, "field 'rlStepOne'");
    view = finder.findRequiredView(source, R.id.tvStep1Text, "field 'tvStep1Text'");
    target.tvStep1Text = finder.castView(view, R.id.tvStep1Text, "field 'tvStep1Text'");
    view = finder.findRequiredView(source, R.id.tvStep2Text, "field 'tvStep2Text'");
    target.tvStep2Text = finder.castView(view, R.id.tvStep2Text, "field 'tvStep2Text'");
    // The top-left image only gets a listener, so it has no field and unbind does not touch it.
    view = finder.findRequiredView(source, R.id.imgTopLeft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Nulls every stored view field so the activity does not hold views after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvTopTitle = null;
    target.tvName = null;
    target.tvIdCard = null;
    target.tvAuthLevel = null;
    target.btnBack = null;
    target.rlStepTwo = null;
    target.etIdCard = null;
    target.etName = null;
    target.btnSubmit = null;
    target.rlStepOne = null;
    target.tvStep1Text = null;
    target.tvStep2Text = null;
  }
}
