/*
 * Connects PrivilegeShopActivity's view fields and click handling to its inflated layout. bind
 * looks up each required id in source and casts it into the matching field on target. Clicks on
 * tvQuestion and imgTopLeft are routed to target.onClick through debouncing listeners, which drop
 * a click that follows another too closely. unbind clears the seven fields. bind must run after
 * the layout is set, because findRequiredView fails when an id is missing.
 */
package cn.obnovik.rent.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;
import cn.obnovik.rent.view.FontTextView;
import cn.obnovik.rent.xlistview.XListView;

public class PrivilegeShopActivity$$ViewBinder<T extends PrivilegeShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.tvBuyNum, "field 'tvBuyNum'");
    target.tvBuyNum = finder.castView(view, R.id.tvBuyNum, "field 'tvBuyNum'");
    view = finder.findRequiredView(source, R.id.tvAlreadyNum, "field 'tvAlreadyNum'");
    target.tvAlreadyNum = finder.castView(view, R.id.tvAlreadyNum, "field 'tvAlreadyNum'");
    view = finder.findRequiredView(source, R.id.tvCanNum, "field 'tvCanNum'");
    target.tvCanNum = finder.castView(view, R.id.tvCanNum, "field 'tvCanNum'");
    view = finder.findRequiredView(source, R.id.tvQuestion, "field 'tvQuestion' and method 'onClick'");
    target.tvQuestion = finder.castView(view, R.id.tvQuestion, "field 'tvQuestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is named listView, but the id in the layout is shopListView; both names must stay
    // in step with the @Bind annotation.
    view = finder.findRequiredView(source, R.id.shopListView, "field 'listView'");
    target.listView = finder.castView(view, R.id.shopListView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    // imgTopLeft only gets a listener because the target has no field for it.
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
    // Only the fields are nulled; listeners remain on the views.
    target.tvTopTitle = null;
    target.tvBuyNum = null;
    target.tvAlreadyNum = null;
    target.tvCanNum = null;
    target.tvQuestion = null;
    target.listView = null;
    target.layout = null;
  }
}
