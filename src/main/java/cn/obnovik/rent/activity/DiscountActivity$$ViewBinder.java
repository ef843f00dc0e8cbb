/*
 * Connects a DiscountActivity to its layout: bind looks up each required view by id, casts it into
 * the matching activity field, and sends taps on the back button and the three tab labels to the
 * activity's single onClick. unbind sets the view fields back to null, but the click listeners
 * stay attached to the views.
 */
package cn.obnovik.rent.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;

public class DiscountActivity$$ViewBinder<T extends DiscountActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so a renamed or removed view stops binding at once instead of leaving a null field.
    target.tvTopTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'"), R.id.tvTopTitle, "field 'tvTopTitle'"));
    View view = (View)finder.findRequiredView(source, R.id.tvCanUse, "field 'tvCanUse' and method 'onClick'");
    target.tvCanUse = ((TextView)finder.castView(view, R.id.tvCanUse, "field 'tvCanUse'"));
    // Each listener is a DebouncingOnClickListener, so quick repeat taps are dropped before they
    // reach onClick; onClick then tells the tabs apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.tvUsed, "field 'tvUsed' and method 'onClick'");
    target.tvUsed = ((TextView)finder.castView(view, R.id.tvUsed, "field 'tvUsed'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.tvExpired, "field 'tvExpired' and method 'onClick'");
    target.tvExpired = ((TextView)finder.castView(view, R.id.tvExpired, "field 'tvExpired'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    target.listView = ((ListView)finder.castView((View)finder.findRequiredView(source, R.id.discountListView, "field 'listView'"), R.id.discountListView, "field 'listView'"));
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
   * The back button has no field, so there is nothing to clear for it here.
   */
  @Override
  public void unbind(T target)
  {
    target.tvTopTitle = null;
    target.tvCanUse = null;
    target.tvUsed = null;
    target.tvExpired = null;
    target.listView = null;
  }
}
