/*
 * Looks up each required view of an IWantLeaseActivity by id and casts it into the matching field
 * of the target. It attaches debounced click listeners that all forward to the activity's single
 * onClick method, which tells them apart by view id. bind must run after the layout is set, since
 * findRequiredView fails for an id the layout lacks. unbind clears the same thirteen fields so the
 * activity stops holding those views; the back icon and submit button get a listener only and no
 * field.
 */
package cn.obnovik.rent.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;
import cn.obnovik.rent.view.FontTextView;

/**
 * Works for IWantLeaseActivity or any subclass through T; the field writes and onClick calls reach
 * the activity's package-visible members.
 */
public class IWantLeaseActivity$$ViewBinder<T extends IWantLeaseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, final Object source) {
        
        // The text passed with each lookup only names the field or method in the error raised when
        // the view is missing or has another type.
        View topTitleView = (View) finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
        target.tvTopTitle = (TextView) finder.castView(topTitleView,R.id.tvTopTitle, "field 'tvTopTitle'");
        View productTitleView = (View) finder.findRequiredView(source, R.id.etProductTitle, "field 'etProductTitle'");
        target.etProductTitle = (EditText) finder.castView(productTitleView,R.id.etProductTitle, "field 'etProductTitle'");
        View productTypeView = (View) finder.findRequiredView(source, R.id.tvProductType, "field 'tvProductType'");
        target.tvProductType = (TextView) finder.castView(productTypeView,R.id.tvProductType, "field 'tvProductType'");
        // This view is both stored in a field and given a listener, so one lookup serves both, as
        // its message text says.
        View productTypeLayoutView = (View) finder.findRequiredView(source, R.id.rlProductType, "field 'rlProductType' and method 'onClick'");
        target.rlProductType = (RelativeLayout) finder.castView(productTypeLayoutView,R.id.rlProductType, "field 'rlProductType'");
        // DebouncingOnClickListener drops a click that follows another too closely, so a fast
        // double tap does not open the type screen twice; doClick passes the clicked view on, and
        // onClick switches on its id.
        productTypeLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View productDescView = (View) finder.findRequiredView(source, R.id.etProductDesc, "field 'etProductDesc'");
        target.etProductDesc = (EditText) finder.castView(productDescView,R.id.etProductDesc, "field 'etProductDesc'");
        View descNumView = (View) finder.findRequiredView(source, R.id.tvDescNum, "field 'tvDescNum'");
        target.tvDescNum = (TextView) finder.castView(descNumView,R.id.tvDescNum, "field 'tvDescNum'");
        View gridViewView = (View) finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
        target.gridView = (GridView) finder.castView(gridViewView,R.id.gridView, "field 'gridView'");
        View checkView = (View) finder.findRequiredView(source, R.id.tvCheck, "field 'tvCheck' and method 'onClick'");
        // The cast to FontTextView fails here at bind time if the layout holds another view type
        // under this id.
        target.tvCheck = (FontTextView) finder.castView(checkView,R.id.tvCheck, "field 'tvCheck'");
        checkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View layoutView = (View) finder.findRequiredView(source, R.id.layout, "field 'layout'");
        target.layout = (LinearLayout) finder.castView(layoutView,R.id.layout, "field 'layout'");
        View cb1View = (View) finder.findRequiredView(source, R.id.cb1, "field 'cb1'");
        target.cb1 = (CheckBox) finder.castView(cb1View,R.id.cb1, "field 'cb1'");
        View cb2View = (View) finder.findRequiredView(source, R.id.cb2, "field 'cb2'");
        target.cb2 = (CheckBox) finder.castView(cb2View,R.id.cb2, "field 'cb2'");
        View cb3View = (View) finder.findRequiredView(source, R.id.cb3, "field 'cb3'");
        target.cb3 = (CheckBox) finder.castView(cb3View,R.id.cb3, "field 'cb3'");
        View cb4View = (View) finder.findRequiredView(source, R.id.cb4, "field 'cb4'");
        target.cb4 = (CheckBox) finder.castView(cb4View,R.id.cb4, "field 'cb4'");
        // imgTopLeft and btnSubmit are looked up only for their listeners; no field keeps them, so
        // unbind has nothing to clear for them.
        View backView = (View) finder.findRequiredView(source, R.id.imgTopLeft, "method 'onClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View submitView = (View) finder.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(final T target) {
        // Clearing the fields leaves the click listeners set in bind on their views, and those
        // listeners still refer to the target.
        target.tvTopTitle = null;
        target.etProductTitle = null;
        target.tvProductType = null;
        target.rlProductType = null;
        target.etProductDesc = null;
        target.tvDescNum = null;
        target.gridView = null;
        target.tvCheck = null;
        target.layout = null;
        target.cb1 = null;
        target.cb2 = null;
        target.cb3 = null;
        target.cb4 = null;
    }
}
