/*
 * Wires PrivilegeShopDetailActivity's views and click handlers through ButterKnife. bind looks up
 * each id in source, casts it to the field's declared type and stores it on the target. It then
 * attaches debouncing listeners that all go to the one target.onClick, and unbind clears the
 * stored view fields. bind must run after the layout holding these ids is in place, since every
 * lookup is required.
 */
package cn.obnovik.rent.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;

/**
 * The type bound T lets this binder serve the activity or a subclass. It writes the
 * package-private fields directly from the same package.
 */
public class PrivilegeShopDetailActivity$$ViewBinder<T extends cn.obnovik.rent.activity.PrivilegeShopDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in source, and the quoted text names the field or
    // method in that error. So a layout missing any of these ids fails at bind time rather than
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    // tvTopRight is both stored and given a listener, so its description names both the field and
    // the method.
    view = finder.findRequiredView(source, R.id.tvTopRight, "field 'tvTopRight' and method 'onClick'");
    target.tvTopRight = finder.castView(view, R.id.tvTopRight, "field 'tvTopRight'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // re-enabled on the main thread. A quick double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.llPoint, "field 'llPoint'");
    target.llPoint = finder.castView(view, R.id.llPoint, "field 'llPoint'");
    view = finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tvGoodsDesc, "field 'tvGoodsDesc'");
    target.tvGoodsDesc = finder.castView(view, R.id.tvGoodsDesc, "field 'tvGoodsDesc'");
    view = finder.findRequiredView(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tvGoodsSell, "field 'tvGoodsSell'");
    target.tvGoodsSell = finder.castView(view, R.id.tvGoodsSell, "field 'tvGoodsSell'");
    view = finder.findRequiredView(source, R.id.tvCommentNum, "field 'tvCommentNum'");
    target.tvCommentNum = finder.castView(view, R.id.tvCommentNum, "field 'tvCommentNum'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.rlViewPager, "field 'rlViewPager'");
    target.rlViewPager = finder.castView(view, R.id.rlViewPager, "field 'rlViewPager'");
    // The back icon, comment link and buy button only get listeners and have no field, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.imgTopLeft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvLookComment, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnBuy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the view fields are nulled; the click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.viewPager = null;
    target.llPoint = null;
    target.tvGoodsName = null;
    target.tvGoodsDesc = null;
    target.tvGoodsPrice = null;
    target.tvGoodsSell = null;
    target.tvCommentNum = null;
    target.webView = null;
    target.rlViewPager = null;
  }
}
