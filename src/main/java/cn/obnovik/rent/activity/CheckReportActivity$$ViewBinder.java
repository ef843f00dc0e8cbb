/*
 * Looks up each inspection report text view by id in the given source, stores it in the matching
 * field of a CheckReportActivity, and sends taps on the top-left back control to the activity's
 * onClick; unbind clears those fields again. bind has to run after the activity's layout is set,
 * because every lookup is required.
 */
package cn.obnovik.rent.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;

public class CheckReportActivity$$ViewBinder<T extends CheckReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is not found, and castView
    // converts the found View to the field's declared type; one local is reused for each lookup.
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.tvGoodsSn, "field 'tvGoodsSn'");
    target.tvGoodsSn = finder.castView(view, R.id.tvGoodsSn, "field 'tvGoodsSn'");
    view = finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tvCheckTime, "field 'tvCheckTime'");
    target.tvCheckTime = finder.castView(view, R.id.tvCheckTime, "field 'tvCheckTime'");
    view = finder.findRequiredView(source, R.id.tvCheckPerson, "field 'tvCheckPerson'");
    target.tvCheckPerson = finder.castView(view, R.id.tvCheckPerson, "field 'tvCheckPerson'");
    view = finder.findRequiredView(source, R.id.tvGoodsDesc, "field 'tvGoodsDesc'");
    target.tvGoodsDesc = finder.castView(view, R.id.tvGoodsDesc, "field 'tvGoodsDesc'");
    view = finder.findRequiredView(source, R.id.tvReportBefore, "field 'tvReportBefore'");
    target.tvReportBefore = finder.castView(view, R.id.tvReportBefore, "field 'tvReportBefore'");
    view = finder.findRequiredView(source, R.id.tvCheckReport, "field 'tvCheckReport'");
    target.tvCheckReport = finder.castView(view, R.id.tvCheckReport, "field 'tvCheckReport'");
    view = finder.findRequiredView(source, R.id.tvCheckResult, "field 'tvCheckResult'");
    target.tvCheckResult = finder.castView(view, R.id.tvCheckResult, "field 'tvCheckResult'");
    // The back control has no field here, so it is looked up only to attach a listener, and the
    // description names the method for the failure message.
    view = finder.findRequiredView(source, R.id.imgTopLeft, "method 'onClick'");
    // DebouncingOnClickListener ignores further taps until it re-enables itself, so a quick double
    // tap calls onClick, and therefore finish, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the nine view fields are cleared; the listener set on the back control is not removed
    // here.
    target.tvTopTitle = null;
    target.tvGoodsSn = null;
    target.tvGoodsName = null;
    target.tvCheckTime = null;
    target.tvCheckPerson = null;
    target.tvGoodsDesc = null;
    target.tvReportBefore = null;
    target.tvCheckReport = null;
    target.tvCheckResult = null;
  }
}
