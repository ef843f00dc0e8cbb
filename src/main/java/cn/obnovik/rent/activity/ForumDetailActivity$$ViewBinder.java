/*
 * Connects a ForumDetailActivity to its layout: bind fills the title, list, tvUp and layout fields
 * from required views and sends taps on tvUp, tvInput and the back button to the activity's
 * onClick. unbind clears the four fields.
 */
package cn.obnovik.rent.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;
import cn.obnovik.rent.view.FontTextView;

public class ForumDetailActivity$$ViewBinder<T extends ForumDetailActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    target.tvTopTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'"), R.id.tvTopTitle, "field 'tvTopTitle'"));
    target.listView = ((ListView)finder.castView((View)finder.findRequiredView(source, R.id.forumDetailListView, "field 'listView'"), R.id.forumDetailListView, "field 'listView'"));
    View view = (View)finder.findRequiredView(source, R.id.tvUp, "field 'tvUp' and method 'onClick'");
    // tvUp is cast to the app's FontTextView, so the view with this id must be of that type for
    // the cast to succeed.
    target.tvUp = ((FontTextView)finder.castView(view, R.id.tvUp, "field 'tvUp'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    // layout is kept as a field because the activity passes it to PopupWindowsViewComment when it
    // opens the comment input.
    target.layout = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.layout, "field 'layout'"), R.id.layout, "field 'layout'"));
    ((View)finder.findRequiredView(source, R.id.imgTopLeft, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    ((View)finder.findRequiredView(source, R.id.tvInput, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * tvInput and the back button have no fields, so nothing else needs clearing.
   */
  @Override
  public void unbind(T target)
  {
    target.tvTopTitle = null;
    target.listView = null;
    target.tvUp = null;
    target.layout = null;
  }
}
