/*
 * Binds the fragment's search view, release view and list view, found by id in the source through
 * the ButterKnife finder, into its fields, and clears them on unbind.
 */
package cn.obnovik.rent.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;

public class ShareFragment$$ViewBinder<T extends cn.obnovik.rent.fragment.ShareFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlShareSearch, "field 'rlShareSearch' and method 'onClick'");
    target.rlShareSearch = finder.castView(view, R.id.rlShareSearch, "field 'rlShareSearch'");
    // Both clickable views forward to the same target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llShareRelease, "field 'llShareRelease' and method 'onClick'");
    target.llShareRelease = finder.castView(view, R.id.llShareRelease, "field 'llShareRelease'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list view gets no click listener here; the fragment sets its item clicks itself.
    view = finder.findRequiredView(source, R.id.shareListView, "field 'listView'");
    target.listView = finder.castView(view, R.id.shareListView, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields keeps the fragment from holding views after its view is torn down.
    target.rlShareSearch = null;
    target.llShareRelease = null;
    target.listView = null;
  }
}
