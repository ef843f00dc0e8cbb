/*
 * Copies each view from the inflated release layout into the matching field of
 * ForumReleaseActivity. It also routes taps on the back button, the category row and the submit
 * button to that activity's single onClick method. Every lookup is required, so bind must run
 * after the layout is set. unbind clears the nine field references afterwards.
 */
package cn.obnovik.rent.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;
import cn.obnovik.rent.view.FontTextView;

public class ForumReleaseActivity$$ViewBinder<T extends cn.obnovik.rent.activity.ForumReleaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted description names
    // the field in that error. castView then checks the view against the field's declared type, so
    // a layout whose view has another class fails here rather than later.
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = (TextView) finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.etProductTitle, "field 'etProductTitle'");
    target.etProductTitle = (EditText) finder.castView(view, R.id.etProductTitle, "field 'etProductTitle'");
    view = finder.findRequiredView(source, R.id.tvProductType, "field 'tvProductType'");
    target.tvProductType = (TextView) finder.castView(view, R.id.tvProductType, "field 'tvProductType'");
    view = finder.findRequiredView(source, R.id.tvArrow, "field 'tvArrow'");
    target.tvArrow = (FontTextView) finder.castView(view, R.id.tvArrow, "field 'tvArrow'");
    view = finder.findRequiredView(source, R.id.tvProductDesc, "field 'tvProductDesc'");
    target.tvProductDesc = (TextView) finder.castView(view, R.id.tvProductDesc, "field 'tvProductDesc'");
    view = finder.findRequiredView(source, R.id.etProductDesc, "field 'etProductDesc'");
    target.etProductDesc = (EditText) finder.castView(view, R.id.etProductDesc, "field 'etProductDesc'");
    view = finder.findRequiredView(source, R.id.tvDescNum, "field 'tvDescNum'");
    target.tvDescNum = (TextView) finder.castView(view, R.id.tvDescNum, "field 'tvDescNum'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = (GridView) finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = (LinearLayout) finder.castView(view, R.id.layout, "field 'layout'");
    // All three click targets use the same listener shape. DebouncingOnClickListener drops a
    // second click that arrives before the first has been handled, then passes the view to
    // target.onClick, which tells the buttons apart by id.
    view = finder.findRequiredView(source, R.id.imgTopLeft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlProductType, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tvTopTitle = null;
    target.etProductTitle = null;
    target.tvProductType = null;
    target.tvArrow = null;
    target.tvProductDesc = null;
    target.etProductDesc = null;
    target.tvDescNum = null;
    target.gridView = null;
    target.layout = null;
  }
}
