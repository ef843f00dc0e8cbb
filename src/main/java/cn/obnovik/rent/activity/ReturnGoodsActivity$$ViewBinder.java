/*
 * Connects the return-goods screen's layout to the fields and click handler of
 * ReturnGoodsActivity. bind finds each view by id in the source through the Butter Knife finder,
 * casts it to the field's type and stores it on the target. findRequiredView fails, naming the
 * quoted field or method, when the layout lacks that id. The back arrow and the submit button both
 * go to the target's single onClick, through a DebouncingOnClickListener that drops a second tap
 * arriving in quick succession. unbind clears the twelve view fields.
 */
package cn.obnovik.rent.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;

public class ReturnGoodsActivity$$ViewBinder<T extends ReturnGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.imgView, "field 'imgView'");
    target.imgView = finder.castView(view, R.id.imgView, "field 'imgView'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvRentTime, "field 'tvRentTime'");
    target.tvRentTime = finder.castView(view, R.id.tvRentTime, "field 'tvRentTime'");
    view = finder.findRequiredView(source, R.id.tvRentTimeBuy, "field 'tvRentTimeBuy'");
    target.tvRentTimeBuy = finder.castView(view, R.id.tvRentTimeBuy, "field 'tvRentTimeBuy'");
    view = finder.findRequiredView(source, R.id.tvPayMoney, "field 'tvPayMoney'");
    target.tvPayMoney = finder.castView(view, R.id.tvPayMoney, "field 'tvPayMoney'");
    view = finder.findRequiredView(source, R.id.tvReturnGoodsDesc, "field 'tvReturnGoodsDesc'");
    target.tvReturnGoodsDesc = finder.castView(view, R.id.tvReturnGoodsDesc, "field 'tvReturnGoodsDesc'");
    view = finder.findRequiredView(source, R.id.etExpressCompany, "field 'etExpressCompany'");
    target.etExpressCompany = finder.castView(view, R.id.etExpressCompany, "field 'etExpressCompany'");
    view = finder.findRequiredView(source, R.id.etExpressSn, "field 'etExpressSn'");
    target.etExpressSn = finder.castView(view, R.id.etExpressSn, "field 'etExpressSn'");
    view = finder.findRequiredView(source, R.id.etReturnDesc, "field 'etReturnDesc'");
    target.etReturnDesc = finder.castView(view, R.id.etReturnDesc, "field 'etReturnDesc'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    // Both ids below call the same target.onClick, which tells them apart by the view id it
    // receives.
    view = finder.findRequiredView(source, R.id.imgTopLeft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled and the click listeners stay on the views, so the target must not
   * use these fields after unbind until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tvTopTitle = null;
    target.imgView = null;
    target.tvTitle = null;
    target.tvRentTime = null;
    target.tvRentTimeBuy = null;
    target.tvPayMoney = null;
    target.tvReturnGoodsDesc = null;
    target.etExpressCompany = null;
    target.etExpressSn = null;
    target.etReturnDesc = null;
    target.gridView = null;
    target.layout = null;
  }
}
