/*
 * Wires GoodsDetailActivity's views to its fields and its click handler. bind looks up each layout
 * id in the given source, casts the view to the field's type and stores it on the target; for
 * clickable ids it also installs a debounced listener that forwards to target.onClick. unbind
 * clears every field that bind set, so both methods must stay in step with the activity's bound
 * fields and its onClick id list. The activity reaches this class through ButterKnife.bind(this)
 * right after setContentView, so the views must already be inflated by then.
 */
package cn.obnovik.rent.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;
import cn.obnovik.rent.view.FontTextView;

/**
 * The type bound T lets one binder serve the activity or any subclass of it, since every write
 * goes straight to the target's package-visible fields.
 */
public class GoodsDetailActivity$$ViewBinder<T extends GoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in. The single local view is reused for each
   * lookup, and the first id that cannot be found stops the remaining fields and listeners from
   * being set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the description string, when the id is absent, so a layout
    // missing any of these ids makes bind fail instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    // castView casts to the field type inferred from the assignment; a view of another class also
    // raises an exception that quotes the description text.
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.tvTopRight, "field 'tvTopRight'");
    target.tvTopRight = finder.castView(view, R.id.tvTopRight, "field 'tvTopRight'");
    view = finder.findRequiredView(source, R.id.tvTopRight1, "field 'tvTopRight1'");
    target.tvTopRight1 = finder.castView(view, R.id.tvTopRight1, "field 'tvTopRight1'");
    view = finder.findRequiredView(source, R.id.tvTextRight, "field 'tvTextRight'");
    target.tvTextRight = finder.castView(view, R.id.tvTextRight, "field 'tvTextRight'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.llPoint, "field 'llPoint'");
    target.llPoint = finder.castView(view, R.id.llPoint, "field 'llPoint'");
    view = finder.findRequiredView(source, R.id.rlViewPager, "field 'rlViewPager'");
    target.rlViewPager = finder.castView(view, R.id.rlViewPager, "field 'rlViewPager'");
    view = finder.findRequiredView(source, R.id.tvGoodsTitle, "field 'tvGoodsTitle'");
    target.tvGoodsTitle = finder.castView(view, R.id.tvGoodsTitle, "field 'tvGoodsTitle'");
    view = finder.findRequiredView(source, R.id.tvRentMoney, "field 'tvRentMoney'");
    target.tvRentMoney = finder.castView(view, R.id.tvRentMoney, "field 'tvRentMoney'");
    view = finder.findRequiredView(source, R.id.tvLastRentTime, "field 'tvLastRentTime'");
    target.tvLastRentTime = finder.castView(view, R.id.tvLastRentTime, "field 'tvLastRentTime'");
    view = finder.findRequiredView(source, R.id.tvMiddleLine, "field 'tvMiddleLine'");
    target.tvMiddleLine = finder.castView(view, R.id.tvMiddleLine, "field 'tvMiddleLine'");
    // Ids that carry both a field and a click handler mention both uses in the description, so a
    // failed lookup reports each of them.
    view = finder.findRequiredView(source, R.id.llTopUserEva, "field 'llTopUserEva' and method 'onClick'");
    target.llTopUserEva = finder.castView(view, R.id.llTopUserEva, "field 'llTopUserEva'");
    // DebouncingOnClickListener ignores a click that comes before clicks are re-enabled after the
    // previous one, so a quick double tap reaches onClick once; the clicked view is passed on so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is final so the anonymous listener can capture it; every click calls back into
        // the same instance that was bound.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlSpecifications, "field 'rlSpecifications' and method 'onClick'");
    target.rlSpecifications = finder.castView(view, R.id.rlSpecifications, "field 'rlSpecifications'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlCheckReport, "field 'rlCheckReport' and method 'onClick'");
    target.rlCheckReport = finder.castView(view, R.id.rlCheckReport, "field 'rlCheckReport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlService, "field 'rlService' and method 'onClick'");
    target.rlService = finder.castView(view, R.id.rlService, "field 'rlService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvLookAll, "field 'tvLookAll' and method 'onClick'");
    target.tvLookAll = finder.castView(view, R.id.tvLookAll, "field 'tvLookAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.itemLayout, "field 'itemLayout'");
    target.itemLayout = finder.castView(view, R.id.itemLayout, "field 'itemLayout'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.tvBottomShare, "field 'tvBottomShare' and method 'onClick'");
    target.tvBottomShare = finder.castView(view, R.id.tvBottomShare, "field 'tvBottomShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvShopCar, "field 'tvShopCar' and method 'onClick'");
    target.tvShopCar = finder.castView(view, R.id.tvShopCar, "field 'tvShopCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCollect, "field 'tvCollect' and method 'onClick'");
    target.tvCollect = finder.castView(view, R.id.tvCollect, "field 'tvCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRentNow, "field 'tvRentNow' and method 'onClick'");
    target.tvRentNow = finder.castView(view, R.id.tvRentNow, "field 'tvRentNow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPutShopCar, "field 'tvPutShopCar' and method 'onClick'");
    target.tvPutShopCar = finder.castView(view, R.id.tvPutShopCar, "field 'tvPutShopCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.tvDay, "field 'tvDay'");
    target.tvDay = finder.castView(view, R.id.tvDay, "field 'tvDay'");
    view = finder.findRequiredView(source, R.id.tvHour, "field 'tvHour'");
    target.tvHour = finder.castView(view, R.id.tvHour, "field 'tvHour'");
    view = finder.findRequiredView(source, R.id.tvMinute, "field 'tvMinute'");
    target.tvMinute = finder.castView(view, R.id.tvMinute, "field 'tvMinute'");
    view = finder.findRequiredView(source, R.id.tvSeconds, "field 'tvSeconds'");
    target.tvSeconds = finder.castView(view, R.id.tvSeconds, "field 'tvSeconds'");
    view = finder.findRequiredView(source, R.id.llTime, "field 'llTime'");
    target.llTime = finder.castView(view, R.id.llTime, "field 'llTime'");
    view = finder.findRequiredView(source, R.id.tvComment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tvComment, "field 'tvComment'");
    // The layout id ftv_share fills the field tvShare; the description uses the field name, while
    // onClick switches on the id.
    view = finder.findRequiredView(source, R.id.ftv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = finder.castView(view, R.id.ftv_share, "field 'tvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ftv_msg, "field 'ftvMsg' and method 'onClick'");
    target.ftvMsg = finder.castView(view, R.id.ftv_msg, "field 'ftvMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imgTopLeft has only a click handler and no field, so there is no cast here and nothing for
    // it in unbind.
    view = finder.findRequiredView(source, R.id.imgTopLeft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Drops the view references bind stored, so the target no longer holds them; listeners already
   * set on the views are left in place, and the view without a field is not touched.
   */
  @Override public void unbind(T target) {
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.tvTopRight1 = null;
    target.tvTextRight = null;
    target.viewPager = null;
    target.llPoint = null;
    target.rlViewPager = null;
    target.tvGoodsTitle = null;
    target.tvRentMoney = null;
    target.tvLastRentTime = null;
    target.tvMiddleLine = null;
    target.llTopUserEva = null;
    target.rlSpecifications = null;
    target.rlCheckReport = null;
    target.rlService = null;
    target.tvLookAll = null;
    target.itemLayout = null;
    target.webView = null;
    target.tvBottomShare = null;
    target.tvShopCar = null;
    target.tvCollect = null;
    target.tvRentNow = null;
    target.tvPutShopCar = null;
    target.layout = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSeconds = null;
    target.llTime = null;
    target.tvComment = null;
    target.tvShare = null;
    target.ftvMsg = null;
  }
}
