/*
 * Binds HelpDetailActivity's heading, article title and article body views, and sends back-control
 * clicks to its onClick. unbind clears the three fields; the back control, which has no field,
 * keeps its listener.
 */
package cn.obnovik.rent.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;

public class HelpDetailActivity$$ViewBinder<T extends HelpDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails with its description string if the layout lacks that id.
    // The layout must therefore contain tvTopTitle, tvContentTitle, tvContent and imgTopLeft.
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.tvContentTitle, "field 'tvContentTitle'");
    target.tvContentTitle = finder.castView(view, R.id.tvContentTitle, "field 'tvContentTitle'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.imgTopLeft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTopTitle = null;
    target.tvContentTitle = null;
    target.tvContent = null;
  }
}
