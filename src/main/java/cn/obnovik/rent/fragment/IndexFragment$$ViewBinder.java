/*
 * Connects the views of the home-screen layout to the matching fields of IndexFragment, and routes
 * their clicks into that fragment's single onClick method. bind looks up each view by resource id
 * in the inflated layout and casts it to the field's declared type. On seven of the views it also
 * installs a debounced listener that forwards the clicked view to target.onClick, and the id of
 * that view selects the branch. unbind clears every field that bind set, so IndexFragment has to
 * call it when its view is destroyed, after which those fields hold null.
 */
package cn.obnovik.rent.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;
import cn.obnovik.rent.view.FontTextView;
import cn.obnovik.rent.view.ImageCycleView;

/**
 * The type bound T lets the same binder assign fields on IndexFragment or on any subclass of it,
 * since every assignment goes through the target typed as T.
 */
public class IndexFragment$$ViewBinder<T extends IndexFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view that IndexFragment.onCreateView passes to ButterKnife.bind. Each
   * lookup first fetches the view as a plain View and then casts it, so one id is used twice: once
   * to find the view and once to report a failed cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the layout, and
    // its error uses the quoted description, so a renamed layout id shows up when the view is
    // created rather than later as a null field.
    view = finder.findRequiredView(source, R.id.imgHead, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.imgHead, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    // The description names both the field and the method because this one lookup serves two
    // bindings: the field assignment and the click listener attached just below.
    view = finder.findRequiredView(source, R.id.tvIndexSearch, "field 'tvIndexSearch' and method 'onClick'");
    target.tvIndexSearch = finder.castView(view, R.id.tvIndexSearch, "field 'tvIndexSearch'");
    // The anonymous listener captures the final target, so a click after unbind still reaches the
    // same fragment object. DebouncingOnClickListener suppresses rapid repeat clicks and passes
    // only one click on to doClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvIndexMsg, "field 'tvIndexMsg' and method 'onClick'");
    target.tvIndexMsg = finder.castView(view, R.id.tvIndexMsg, "field 'tvIndexMsg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llRecommend, "field 'llRecommend' and method 'onClick'");
    target.llRecommend = finder.castView(view, R.id.llRecommend, "field 'llRecommend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llIndexCategory, "field 'llIndexCategory'");
    target.llIndexCategory = finder.castView(view, R.id.llIndexCategory, "field 'llIndexCategory'");
    view = finder.findRequiredView(source, R.id.rlLimited, "field 'rlLimited' and method 'onClick'");
    target.rlLimited = finder.castView(view, R.id.rlLimited, "field 'rlLimited'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rlEditChoice, "field 'rlEditChoice'");
    target.rlEditChoice = finder.castView(view, R.id.rlEditChoice, "field 'rlEditChoice'");
    view = finder.findRequiredView(source, R.id.llEditChoice, "field 'llEditChoice'");
    target.llEditChoice = finder.castView(view, R.id.llEditChoice, "field 'llEditChoice'");
    view = finder.findRequiredView(source, R.id.imgEditChoiceLeft1, "field 'imgEditChoiceLeft1'");
    target.imgEditChoiceLeft1 = finder.castView(view, R.id.imgEditChoiceLeft1, "field 'imgEditChoiceLeft1'");
    view = finder.findRequiredView(source, R.id.tvTitleEditChoiceLeft1, "field 'tvTitleEditChoiceLeft1'");
    target.tvTitleEditChoiceLeft1 = finder.castView(view, R.id.tvTitleEditChoiceLeft1, "field 'tvTitleEditChoiceLeft1'");
    view = finder.findRequiredView(source, R.id.tvPriceEditChoiceLeft1, "field 'tvPriceEditChoiceLeft1'");
    target.tvPriceEditChoiceLeft1 = finder.castView(view, R.id.tvPriceEditChoiceLeft1, "field 'tvPriceEditChoiceLeft1'");
    view = finder.findRequiredView(source, R.id.imgEditChoiceLeft2, "field 'imgEditChoiceLeft2'");
    target.imgEditChoiceLeft2 = finder.castView(view, R.id.imgEditChoiceLeft2, "field 'imgEditChoiceLeft2'");
    view = finder.findRequiredView(source, R.id.tvTitleEditChoiceLeft2, "field 'tvTitleEditChoiceLeft2'");
    target.tvTitleEditChoiceLeft2 = finder.castView(view, R.id.tvTitleEditChoiceLeft2, "field 'tvTitleEditChoiceLeft2'");
    view = finder.findRequiredView(source, R.id.tvPriceEditChoiceLeft2, "field 'tvPriceEditChoiceLeft2'");
    target.tvPriceEditChoiceLeft2 = finder.castView(view, R.id.tvPriceEditChoiceLeft2, "field 'tvPriceEditChoiceLeft2'");
    view = finder.findRequiredView(source, R.id.imgEditChoiceRight, "field 'imgEditChoiceRight'");
    target.imgEditChoiceRight = finder.castView(view, R.id.imgEditChoiceRight, "field 'imgEditChoiceRight'");
    view = finder.findRequiredView(source, R.id.tvTitleEditChoiceRight, "field 'tvTitleEditChoiceRight'");
    target.tvTitleEditChoiceRight = finder.castView(view, R.id.tvTitleEditChoiceRight, "field 'tvTitleEditChoiceRight'");
    view = finder.findRequiredView(source, R.id.tvPriceEditChoiceRight, "field 'tvPriceEditChoiceRight'");
    target.tvPriceEditChoiceRight = finder.castView(view, R.id.tvPriceEditChoiceRight, "field 'tvPriceEditChoiceRight'");
    view = finder.findRequiredView(source, R.id.rlRecommend, "field 'rlRecommend' and method 'onClick'");
    target.rlRecommend = finder.castView(view, R.id.rlRecommend, "field 'rlRecommend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rlNewGoods, "field 'rlNewGoods' and method 'onClick'");
    target.rlNewGoods = finder.castView(view, R.id.rlNewGoods, "field 'rlNewGoods'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llScrollView1, "field 'llScrollView1'");
    target.llScrollView1 = finder.castView(view, R.id.llScrollView1, "field 'llScrollView1'");
    view = finder.findRequiredView(source, R.id.llScrollView2Item, "field 'llScrollView2Item'");
    target.llScrollView2Item = finder.castView(view, R.id.llScrollView2Item, "field 'llScrollView2Item'");
    view = finder.findRequiredView(source, R.id.llScrollView2, "field 'llScrollView2'");
    target.llScrollView2 = finder.castView(view, R.id.llScrollView2, "field 'llScrollView2'");
    view = finder.findRequiredView(source, R.id.llNewGoods, "field 'llNewGoods'");
    target.llNewGoods = finder.castView(view, R.id.llNewGoods, "field 'llNewGoods'");
    view = finder.findRequiredView(source, R.id.tvGoLook, "field 'tvGoLook'");
    target.tvGoLook = finder.castView(view, R.id.tvGoLook, "field 'tvGoLook'");
    view = finder.findRequiredView(source, R.id.gridViewGoLook, "field 'gridViewGoLook'");
    target.gridViewGoLook = finder.castView(view, R.id.gridViewGoLook, "field 'gridViewGoLook'");
    view = finder.findRequiredView(source, R.id.llScrollView0, "field 'llScrollView0'");
    target.llScrollView0 = finder.castView(view, R.id.llScrollView0, "field 'llScrollView0'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.gridViewLimit, "field 'gridViewLimit'");
    target.gridViewLimit = finder.castView(view, R.id.gridViewLimit, "field 'gridViewLimit'");
    // rlHead is bound only for its click, with no field, so unbind has nothing to clear for it.
    // Its listener stays on the view for as long as the view exists.
    view = finder.findRequiredView(source, R.id.rlHead, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Runs from IndexFragment.onDestroyView through ButterKnife.unbind. Setting each field to null
   * means later code that checks a field for null, such as addRecommend and addNewGoods, returns
   * early instead of writing into views that were torn down. The click listeners are not removed
   * here; they stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.imgHead = null;
    target.tvUserName = null;
    target.tvIndexSearch = null;
    target.tvIndexMsg = null;
    target.llRecommend = null;
    target.llIndexCategory = null;
    target.rlLimited = null;
    target.rlEditChoice = null;
    target.llEditChoice = null;
    target.imgEditChoiceLeft1 = null;
    target.tvTitleEditChoiceLeft1 = null;
    target.tvPriceEditChoiceLeft1 = null;
    target.imgEditChoiceLeft2 = null;
    target.tvTitleEditChoiceLeft2 = null;
    target.tvPriceEditChoiceLeft2 = null;
    target.imgEditChoiceRight = null;
    target.tvTitleEditChoiceRight = null;
    target.tvPriceEditChoiceRight = null;
    target.rlRecommend = null;
    target.rlNewGoods = null;
    target.llScrollView1 = null;
    target.llScrollView2Item = null;
    target.llScrollView2 = null;
    target.llNewGoods = null;
    target.tvGoLook = null;
    target.gridViewGoLook = null;
    target.llScrollView0 = null;
    target.viewPager = null;
    target.gridViewLimit = null;
  }
}
