/*
 * Connects ForumFragment to its layout: bind looks up forumListView into the listView field and
 * routes tvRelease clicks to onClick, and unbind clears the field again.
 */
package cn.obnovik.rent.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;

/**
 * Binds the article list of ForumFragment; tvRelease goes to onClick. The forum head is inflated
 * apart and keeps its own lookups.
 */
public class ForumFragment$$ViewBinder<T extends ForumFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, naming the field in its
    // message.
    view = finder.findRequiredView(source, R.id.forumListView, "field 'listView'");
    target.listView = finder.castView(view, R.id.forumListView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tvRelease, "method 'onClick'");
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so one tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the field is cleared; the click listener stays on tvRelease.
    target.listView = null;
  }
}
