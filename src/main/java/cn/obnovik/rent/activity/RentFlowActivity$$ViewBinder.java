/*
 * Connects RentFlowActivity's title, web view and agreement-checkbox fields to the layout. It
 * routes clicks on the checkbox, the back image and the next button to the target's single
 * onClick, which switches on view id, and unbind clears the three fields.
 */
package cn.obnovik.rent.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;
import cn.obnovik.rent.view.FontTextView;

public class RentFlowActivity$$ViewBinder<T extends RentFlowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    // The checkbox is both stored and clickable, since onClick updates its selected state.
    view = finder.findRequiredView(source, R.id.tvCheck, "field 'tvCheck' and method 'onClick'");
    target.tvCheck = finder.castView(view, R.id.tvCheck, "field 'tvCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgTopLeft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnNext is only clicked, never read, so it gets a listener but no field.
    view = finder.findRequiredView(source, R.id.btnNext, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Listeners stay attached; only the field references are dropped.
    target.tvTopTitle = null;
    target.webView = null;
    target.tvCheck = null;
  }
}
