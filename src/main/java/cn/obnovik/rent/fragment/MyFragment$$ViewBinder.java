/*
 * Binds MyFragment's views and click handlers, and later releases its view fields. bind looks up
 * each required view in the source by id, casts it into the matching target field where the
 * fragment declares one, and attaches a debouncing listener that forwards clicks to
 * target.onClick. Three views (imgMsg, tvReturnRecord, llConnecting) only get a listener and no
 * field. unbind clears the same eighteen fields that bind filled. bind must run before any field
 * is read, and unbind only after the view is no longer used.
 */
package cn.obnovik.rent.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;

public class MyFragment$$ViewBinder<T extends cn.obnovik.rent.fragment.MyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup, so each setOnClickListener call must come
   * right after its own findRequiredView and before view is reassigned. Otherwise the listener
   * would go on the wrong widget. findRequiredView throws when an id is missing from the layout,
   * and castView throws when the view's class does not fit the field type. The description string
   * goes into that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgHead, "field 'imgHead' and method 'onClick'");
    target.imgHead = finder.castView(view, R.id.imgHead, "field 'imgHead'");
    // DebouncingOnClickListener drops a further click that arrives before the main loop has run
    // again, so a fast double tap opens one screen, not two. Every listener here routes to the
    // same target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvName, llName, tvCredit and imgLevel are bound as fields only and get no click listener, so
    // taps on them do nothing here.
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.llName, "field 'llName'");
    target.llName = finder.castView(view, R.id.llName, "field 'llName'");
    view = finder.findRequiredView(source, R.id.tvCredit, "field 'tvCredit'");
    target.tvCredit = finder.castView(view, R.id.tvCredit, "field 'tvCredit'");
    view = finder.findRequiredView(source, R.id.llWallet, "field 'llWallet' and method 'onClick'");
    target.llWallet = finder.castView(view, R.id.llWallet, "field 'llWallet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvReturnGoodsCheck, "field 'tvReturnGoodsCheck' and method 'onClick'");
    target.tvReturnGoodsCheck = finder.castView(view, R.id.tvReturnGoodsCheck, "field 'tvReturnGoodsCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llAllOrder, "field 'llAllOrder' and method 'onClick'");
    target.llAllOrder = finder.castView(view, R.id.llAllOrder, "field 'llAllOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llWaitPay, "field 'llWaitPay' and method 'onClick'");
    target.llWaitPay = finder.castView(view, R.id.llWaitPay, "field 'llWaitPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llWaitTakeDelivery, "field 'llWaitTakeDelivery' and method 'onClick'");
    target.llWaitTakeDelivery = finder.castView(view, R.id.llWaitTakeDelivery, "field 'llWaitTakeDelivery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llWaitEvaluate, "field 'llWaitEvaluate' and method 'onClick'");
    target.llWaitEvaluate = finder.castView(view, R.id.llWaitEvaluate, "field 'llWaitEvaluate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llPrivilegeShop, "field 'llPrivilegeShop' and method 'onClick'");
    target.llPrivilegeShop = finder.castView(view, R.id.llPrivilegeShop, "field 'llPrivilegeShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llMyRelease, "field 'llMyRelease' and method 'onClick'");
    target.llMyRelease = finder.castView(view, R.id.llMyRelease, "field 'llMyRelease'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llMyInfo, "field 'llMyInfo' and method 'onClick'");
    target.llMyInfo = finder.castView(view, R.id.llMyInfo, "field 'llMyInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llDiscount, "field 'llDiscount' and method 'onClick'");
    target.llDiscount = finder.castView(view, R.id.llDiscount, "field 'llDiscount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llCollect, "field 'llCollect' and method 'onClick'");
    target.llCollect = finder.castView(view, R.id.llCollect, "field 'llCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llHelp, "field 'llHelp' and method 'onClick'");
    target.llHelp = finder.castView(view, R.id.llHelp, "field 'llHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llSetting, "field 'llSetting' and method 'onClick'");
    target.llSetting = finder.castView(view, R.id.llSetting, "field 'llSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgLevel, "field 'imgLevel'");
    target.imgLevel = finder.castView(view, R.id.imgLevel, "field 'imgLevel'");
    // This view is wired for clicks without being stored in a field, so unbind has nothing to
    // clear for it. Its listener stays on the view itself.
    view = finder.findRequiredView(source, R.id.imgMsg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same as imgMsg: listener only, no field. The id must still exist in the layout, because the
    // lookup is required.
    view = finder.findRequiredView(source, R.id.tvReturnRecord, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This listener-only view also routes to onClick, where the fragment opens the phone dialer
    // rather than a screen.
    view = finder.findRequiredView(source, R.id.llConnecting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls only the fields that bind assigned, eighteen in all. Listeners already set on the views
   * are not removed, so they keep a reference to target for as long as the views live.
   */
  @Override public void unbind(T target) {
    target.imgHead = null;
    target.tvName = null;
    target.llName = null;
    target.tvCredit = null;
    target.llWallet = null;
    target.tvReturnGoodsCheck = null;
    target.llAllOrder = null;
    target.llWaitPay = null;
    target.llWaitTakeDelivery = null;
    target.llWaitEvaluate = null;
    target.llPrivilegeShop = null;
    target.llMyRelease = null;
    target.llMyInfo = null;
    target.llDiscount = null;
    target.llCollect = null;
    target.llHelp = null;
    target.llSetting = null;
    target.imgLevel = null;
  }
}
