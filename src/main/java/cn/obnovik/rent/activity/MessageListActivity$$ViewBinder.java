/*
 * Wires a MessageListActivity's views by id from the given source. bind looks up each required
 * view, stores the text and list views in the target's fields, and gives the two tab labels, the
 * back icon and the two message rows a click listener that forwards to target.onClick. unbind
 * clears only the seven stored fields. bind must run before the target reads any of these fields.
 */
package cn.obnovik.rent.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;
import cn.obnovik.rent.view.FontTextView;

public class MessageListActivity$$ViewBinder<T extends MessageListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field or method that needed it; castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.tvTopRight, "field 'tvTopRight'");
    target.tvTopRight = finder.castView(view, R.id.tvTopRight, "field 'tvTopRight'");
    view = finder.findRequiredView(source, R.id.tvSystemMsg, "field 'tvSystemMsg'");
    target.tvSystemMsg = finder.castView(view, R.id.tvSystemMsg, "field 'tvSystemMsg'");
    view = finder.findRequiredView(source, R.id.tvActivityContent, "field 'tvActivityContent'");
    target.tvActivityContent = finder.castView(view, R.id.tvActivityContent, "field 'tvActivityContent'");
    view = finder.findRequiredView(source, R.id.msgListView, "field 'listView'");
    target.listView = finder.castView(view, R.id.msgListView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tvSecondGoodsComment, "field 'tvSecondGoodsComment' and method 'onClick'");
    target.tvSecondGoodsComment = finder.castView(view, R.id.tvSecondGoodsComment, "field 'tvSecondGoodsComment'");
    // DebouncingOnClickListener drops further clicks on any bound view until the main thread has
    // run a post queued by the first click, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvForumComment, "field 'tvForumComment' and method 'onClick'");
    target.tvForumComment = finder.castView(view, R.id.tvForumComment, "field 'tvForumComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon and the two rows are bound for clicks only, so the target has no fields for
    // them and unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.imgTopLeft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llSystemMsg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llSystemNotice, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are set to null; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.tvSystemMsg = null;
    target.tvActivityContent = null;
    target.listView = null;
    target.tvSecondGoodsComment = null;
    target.tvForumComment = null;
  }
}
