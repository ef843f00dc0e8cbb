/*
 * Connects a SearchActivity to its layout: the search input and the two keyword containers are
 * found by id and stored in the activity's fields. The back image, the search button and the
 * delete-history button each get a listener that forwards to the single onClick, which tells them
 * apart by view id. unbind clears the three stored fields.
 */
package cn.obnovik.rent.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;

public class SearchActivity$$ViewBinder<T extends cn.obnovik.rent.activity.SearchActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.llHistory, "field 'llHistory'");
    target.llHistory = finder.castView(view, R.id.llHistory, "field 'llHistory'");
    view = finder.findRequiredView(source, R.id.llRecommend, "field 'llRecommend'");
    target.llRecommend = finder.castView(view, R.id.llRecommend, "field 'llRecommend'");
    view = finder.findRequiredView(source, R.id.imgTopLeft, "method 'onClick'");
    // DebouncingOnClickListener filters out rapid repeat clicks before it calls doClick, so a
    // double tap does not trigger two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The search and delete buttons are looked up only to attach listeners; no field keeps them.
    view = finder.findRequiredView(source, R.id.tvSearch, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvDel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The listeners set in bind stay on their views; only the references held by the activity are
    // dropped.
    target.etSearch = null;
    target.llHistory = null;
    target.llRecommend = null;
  }
}
