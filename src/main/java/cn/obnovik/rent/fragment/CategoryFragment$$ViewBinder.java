/*
 * Connects a CategoryFragment to its inflated layout. bind looks up each view by id in source,
 * casts it into the matching field on target, and attaches click listeners that call
 * target.onClick to the search bar, the message text and the second-hand market view. unbind sets
 * the five stored view fields back to null. The market view only gets a click listener and is
 * never stored in a field.
 */
package cn.obnovik.rent.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;
import cn.obnovik.rent.view.FontTextView;

public class CategoryFragment$$ViewBinder<T extends CategoryFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView puts the quoted description in its error when the id is missing, so the
        // layout must contain every id used here.
        view = (View) finder.findRequiredView(source, R.id.rlCategorySearch, "field 'rlCategorySearch' and method 'onClick'");
        target.rlCategorySearch = (RelativeLayout) finder.castView(view, R.id.rlCategorySearch, "field 'rlCategorySearch'");
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvMsg, "field 'tvMsg' and method 'onClick'");
        target.tvMsg = (FontTextView) finder.castView(view, R.id.tvMsg, "field 'tvMsg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.listView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.categoryListView, "field 'listView'"), R.id.categoryListView, "field 'listView'");
        target.gridView = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.categoryGridView, "field 'gridView'"), R.id.categoryGridView, "field 'gridView'");
        target.categoryImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.categoryImageView, "field 'categoryImageView'"), R.id.categoryImageView, "field 'categoryImageView'");
        // No field keeps this view, so unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.tvSecondhandMarket, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.rlCategorySearch = null;
        target.tvMsg = null;
        target.listView = null;
        target.gridView = null;
        target.categoryImageView = null;
    }
}
