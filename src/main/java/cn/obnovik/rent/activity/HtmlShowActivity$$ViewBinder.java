/*
 * Binds HtmlShowActivity's heading and rich-text content view, and routes back-control clicks to
 * onClick. findRequiredView fails with the given description if a layout id is absent.
 */
package cn.obnovik.rent.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;
import cn.obnovik.rent.view.HTMLView;

public class HtmlShowActivity$$ViewBinder<T extends HtmlShowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    // The layout id hv_content maps onto the field hvContent, so a rename must keep both in step.
    view = finder.findRequiredView(source, R.id.hv_content, "field 'hvContent'");
    target.hvContent = finder.castView(view, R.id.hv_content, "field 'hvContent'");
    view = finder.findRequiredView(source, R.id.imgTopLeft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the two fields are cleared; the back control has no field and keeps its listener.
   */
  @Override public void unbind(T target) {
    target.tvTopTitle = null;
    target.hvContent = null;
  }
}
