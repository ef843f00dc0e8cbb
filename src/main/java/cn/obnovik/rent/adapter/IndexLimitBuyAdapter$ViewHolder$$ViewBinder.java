/*
 * Wires the nine view fields of the limit-buy list item holder to their layout views and clears
 * them again. bind looks up each id in source and casts the view to the field's declared type,
 * while unbind sets each of those fields back to null, so both methods must stay in step with the
 * @Bind fields declared on the holder.
 */
package cn.obnovik.rent.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.obnovik.rent.R;

public class IndexLimitBuyAdapter$ViewHolder$$ViewBinder<T extends cn.obnovik.rent.adapter.IndexLimitBuyAdapter.ViewHolder>
        implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required, so ButterKnife throws, naming the quoted field, when an id is
     * absent from source, and castView fails when the view does not match the field's type. The
     * single view local is reused for each lookup.
     */
    @Override
    public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imgView, "field 'imgView'");
        target.imgView = finder.castView(view, R.id.imgView, "field 'imgView'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvOldPrice, "field 'tvOldPrice'");
        target.tvOldPrice = finder.castView(view, R.id.tvOldPrice, "field 'tvOldPrice'");
        view = finder.findRequiredView(source, R.id.tvNewPrice, "field 'tvNewPrice'");
        target.tvNewPrice = finder.castView(view, R.id.tvNewPrice, "field 'tvNewPrice'");
        view = finder.findRequiredView(source, R.id.tvDay, "field 'tvDay'");
        target.tvDay = finder.castView(view, R.id.tvDay, "field 'tvDay'");
        view = finder.findRequiredView(source, R.id.tvHour, "field 'tvHour'");
        target.tvHour = finder.castView(view, R.id.tvHour, "field 'tvHour'");
        view = finder.findRequiredView(source, R.id.tvMinute, "field 'tvMinute'");
        target.tvMinute = finder.castView(view, R.id.tvMinute, "field 'tvMinute'");
        view = finder.findRequiredView(source, R.id.tvSeconds, "field 'tvSeconds'");
        target.tvSeconds = finder.castView(view, R.id.tvSeconds, "field 'tvSeconds'");
        view = finder.findRequiredView(source, R.id.llItem, "field 'llItem'");
        target.llItem = finder.castView(view, R.id.llItem, "field 'llItem'");
    }

    /**
     * Nulls exactly the fields bind assigned, so a field added to bind without a matching line
     * here would keep its view reference after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.imgView = null;
        target.tvTitle = null;
        target.tvOldPrice = null;
        target.tvNewPrice = null;
        target.tvDay = null;
        target.tvHour = null;
        target.tvMinute = null;
        target.tvSeconds = null;
        target.llItem = null;
    }
}
