/*
 * Connects an ExpressStatusQueryActivity to its layout: bind looks up six views by id, casts each
 * into the matching activity field, and routes taps on tvCopy and the back button to the
 * activity's onClick. unbind sets the same six fields back to null.
 */
package cn.obnovik.rent.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;

public class ExpressStatusQueryActivity$$ViewBinder<T extends ExpressStatusQueryActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // findRequiredView fails with the quoted description if the id is absent, so every one of
    // these views must exist in the layout.
    target.tvTopTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'"), R.id.tvTopTitle, "field 'tvTopTitle'"));
    target.listView = ((ListView)finder.castView((View)finder.findRequiredView(source, R.id.statusQueryListView, "field 'listView'"), R.id.statusQueryListView, "field 'listView'"));
    target.tvNoData = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'"), R.id.tvNoData, "field 'tvNoData'"));
    target.tvExpressName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvExpressName, "field 'tvExpressName'"), R.id.tvExpressName, "field 'tvExpressName'"));
    target.tvExpressSn = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvExpressSn, "field 'tvExpressSn'"), R.id.tvExpressSn, "field 'tvExpressSn'"));
    // tvCopy is both a field and a click source, so the one looked-up view is cast into the field
    // and also given the debouncing listener.
    View view = (View)finder.findRequiredView(source, R.id.tvCopy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = ((TextView)finder.castView(view, R.id.tvCopy, "field 'tvCopy'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    ((View)finder.findRequiredView(source, R.id.imgTopLeft, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Listeners set in bind are left on the views; only the field references are dropped.
   */
  @Override
  public void unbind(T target)
  {
    target.tvTopTitle = null;
    target.listView = null;
    target.tvNoData = null;
    target.tvExpressName = null;
    target.tvExpressSn = null;
    target.tvCopy = null;
  }
}
