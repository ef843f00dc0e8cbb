/*
 * Connects the confirm-order screen's layout to the activity: bind looks up each view by its
 * resource id, casts it to the type the matching activity field declares and stores it there, and
 * attaches a debounced click listener to the seven clickable views, all of which forward to the
 * activity's single onClick. unbind later clears every one of those field references. bind must
 * run after the activity's content view has been set, because each lookup goes through the
 * inflated hierarchy reached from source; the activity does this by calling ButterKnife.bind right
 * after setContentView.
 */
package cn.obnovik.rent.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.obnovik.rent.R;
import cn.obnovik.rent.view.FontTextView;

/**
 * Typed to the activity so the binder can write straight into its package-private view fields and
 * call its onClick; the generic bound lets the same binder serve subclasses of the activity.
 */
public class ConfirmOrderActivity$$ViewBinder<T extends ConfirmOrderActivity>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * Runs one lookup per field in a fixed order. A missing id or a view of the wrong class makes
   * findRequiredView or castView fail at once, and the quoted text names the field and, where
   * present, the click method, so the failure points at the layout entry to check. Fields assigned
   * before such a failure stay set on the target.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // This view serves as both a field and a click source, so it is looked up once: the cast copy
    // goes to the field, while the uncast reference receives the listener.
    View view = (View)finder.findRequiredView(source, R.id.imgTopLeft, "field 'imgTopLeft' and method 'onClick'");
    target.imgTopLeft = ((FontTextView)finder.castView(view, R.id.imgTopLeft, "field 'imgTopLeft'"));
    // The debouncing listener ignores clicks on any bound view until a re-enable it posts has run
    // on the main thread, so a fast double tap yields one onClick call; doClick passes the view
    // itself so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    // From here each plain display view is looked up and cast the same way, without a listener; a
    // wrong view class in the layout surfaces as a cast failure naming the field.
    View view1 = (View)finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = ((TextView)finder.castView(view1, R.id.tvTopTitle, "field 'tvTopTitle'"));
    View view2 = (View)finder.findRequiredView(source, R.id.tvTopRightText, "field 'tvTopRightText'");
    target.tvTopRightText = ((TextView)finder.castView(view2, R.id.tvTopRightText, "field 'tvTopRightText'"));
    View view3 = (View)finder.findRequiredView(source, R.id.tvTopRight, "field 'tvTopRight'");
    target.tvTopRight = ((FontTextView)finder.castView(view3, R.id.tvTopRight, "field 'tvTopRight'"));
    View view4 = (View)finder.findRequiredView(source, R.id.tvTextRight, "field 'tvTextRight'");
    target.tvTextRight = ((TextView)finder.castView(view4, R.id.tvTextRight, "field 'tvTextRight'"));
    View view5 = (View)finder.findRequiredView(source, R.id.topLine, "field 'topLine'");
    target.topLine = ((ImageView)finder.castView(view5, R.id.topLine, "field 'topLine'"));
    View view6 = (View)finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = ((TextView)finder.castView(view6, R.id.tvName, "field 'tvName'"));
    View view7 = (View)finder.findRequiredView(source, R.id.tvAddressStatus, "field 'tvAddressStatus'");
    target.tvAddressStatus = ((TextView)finder.castView(view7, R.id.tvAddressStatus, "field 'tvAddressStatus'"));
    View view8 = (View)finder.findRequiredView(source, R.id.llName, "field 'llName'");
    target.llName = ((LinearLayout)finder.castView(view8, R.id.llName, "field 'llName'"));
    View view9 = (View)finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = ((TextView)finder.castView(view9, R.id.tvPhone, "field 'tvPhone'"));
    View view10 = (View)finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = ((TextView)finder.castView(view10, R.id.tvAddress, "field 'tvAddress'"));
    // The address row is clickable as a whole; its listener goes to the same onClick, which opens
    // the address picker for a result.
    View view11 = (View)finder.findRequiredView(source, R.id.rlAddress, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = ((RelativeLayout)finder.castView(view11, R.id.rlAddress, "field 'rlAddress'"));
    view11.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    View view12 = (View)finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = ((TextView)finder.castView(view12, R.id.text1, "field 'text1'"));
    View view13 = (View)finder.findRequiredView(source, R.id.etComments, "field 'etComments'");
    target.etComments = ((EditText)finder.castView(view13, R.id.etComments, "field 'etComments'"));
    View view14 = (View)finder.findRequiredView(source, R.id.text2, "field 'text2'");
    target.text2 = ((TextView)finder.castView(view14, R.id.text2, "field 'text2'"));
    View view15 = (View)finder.findRequiredView(source, R.id.tvDiscount, "field 'tvDiscount'");
    target.tvDiscount = ((TextView)finder.castView(view15, R.id.tvDiscount, "field 'tvDiscount'"));
    View view16 = (View)finder.findRequiredView(source, R.id.tvExpress, "field 'tvExpress'");
    target.tvExpress = ((TextView)finder.castView(view16, R.id.tvExpress, "field 'tvExpress'"));
    View view17 = (View)finder.findRequiredView(source, R.id.textarrow, "field 'textarrow'");
    target.textarrow = ((FontTextView)finder.castView(view17, R.id.textarrow, "field 'textarrow'"));
    // The coupon row forwards its click too; onClick fills the coupon picker's shared list before
    // opening it.
    View view18 = (View)finder.findRequiredView(source, R.id.rlDiscount, "field 'rlDiscount' and method 'onClick'");
    target.rlDiscount = ((RelativeLayout)finder.castView(view18, R.id.rlDiscount, "field 'rlDiscount'"));
    view18.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    View view19 = (View)finder.findRequiredView(source, R.id.rlGoodsRentMoney, "field 'rlGoodsRentMoney'");
    target.rlGoodsRentMoney = ((RelativeLayout)finder.castView(view19, R.id.rlGoodsRentMoney, "field 'rlGoodsRentMoney'"));
    View view20 = (View)finder.findRequiredView(source, R.id.tvGoodsRentMoney, "field 'tvGoodsRentMoney'");
    target.tvGoodsRentMoney = ((TextView)finder.castView(view20, R.id.tvGoodsRentMoney, "field 'tvGoodsRentMoney'"));
    View view21 = (View)finder.findRequiredView(source, R.id.tvDiscountMoney, "field 'tvDiscountMoney'");
    target.tvDiscountMoney = ((TextView)finder.castView(view21, R.id.tvDiscountMoney, "field 'tvDiscountMoney'"));
    View view22 = (View)finder.findRequiredView(source, R.id.rlDiscountMoney, "field 'rlDiscountMoney'");
    target.rlDiscountMoney = ((RelativeLayout)finder.castView(view22, R.id.rlDiscountMoney, "field 'rlDiscountMoney'"));
    View view23 = (View)finder.findRequiredView(source, R.id.tvExpressMoney, "field 'tvExpressMoney'");
    target.tvExpressMoney = ((TextView)finder.castView(view23, R.id.tvExpressMoney, "field 'tvExpressMoney'"));
    View view24 = (View)finder.findRequiredView(source, R.id.tvGoodsCount, "field 'tvGoodsCount'");
    target.tvGoodsCount = ((TextView)finder.castView(view24, R.id.tvGoodsCount, "field 'tvGoodsCount'"));
    View view25 = (View)finder.findRequiredView(source, R.id.llLayout, "field 'llLayout'");
    target.llLayout = ((LinearLayout)finder.castView(view25, R.id.llLayout, "field 'llLayout'"));
    // tvFrozen here and tvDeductible below are text views used as tap targets; onClick answers
    // each with an explanatory popup built from text the server sent.
    View view26 = (View)finder.findRequiredView(source, R.id.tvFrozen, "field 'tvFrozen' and method 'onClick'");
    target.tvFrozen = ((TextView)finder.castView(view26, R.id.tvFrozen, "field 'tvFrozen'"));
    view26.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    View view27 = (View)finder.findRequiredView(source, R.id.tvDepositMoney, "field 'tvDepositMoney'");
    target.tvDepositMoney = ((TextView)finder.castView(view27, R.id.tvDepositMoney, "field 'tvDepositMoney'"));
    View view28 = (View)finder.findRequiredView(source, R.id.tvRentMoney, "field 'tvRentMoney'");
    target.tvRentMoney = ((TextView)finder.castView(view28, R.id.tvRentMoney, "field 'tvRentMoney'"));
    // This click is what flips the service-fee option and recomputes the total in onClick, so the
    // tick box depends on this listener to toggle.
    View view29 = (View)finder.findRequiredView(source, R.id.tvCheck, "field 'tvCheck' and method 'onClick'");
    target.tvCheck = ((FontTextView)finder.castView(view29, R.id.tvCheck, "field 'tvCheck'"));
    view29.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    View view30 = (View)finder.findRequiredView(source, R.id.tvServiceMoney, "field 'tvServiceMoney'");
    target.tvServiceMoney = ((TextView)finder.castView(view30, R.id.tvServiceMoney, "field 'tvServiceMoney'"));
    View view31 = (View)finder.findRequiredView(source, R.id.tvDeductible, "field 'tvDeductible' and method 'onClick'");
    target.tvDeductible = ((TextView)finder.castView(view31, R.id.tvDeductible, "field 'tvDeductible'"));
    view31.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    View view32 = (View)finder.findRequiredView(source, R.id.llService, "field 'llService'");
    target.llService = ((LinearLayout)finder.castView(view32, R.id.llService, "field 'llService'"));
    View view33 = (View)finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = ((TextView)finder.castView(view33, R.id.text, "field 'text'"));
    View view34 = (View)finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = ((TextView)finder.castView(view34, R.id.tvMoney, "field 'tvMoney'"));
    // The pay button's click opens the confirmation popup; the order request itself is sent only
    // from that popup's callback, not from here.
    View view35 = (View)finder.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onClick'");
    target.btnPay = ((Button)finder.castView(view35, R.id.btnPay, "field 'btnPay'"));
    view35.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    View view36 = (View)finder.findRequiredView(source, R.id.rlBottom, "field 'rlBottom'");
    target.rlBottom = ((RelativeLayout)finder.castView(view36, R.id.rlBottom, "field 'rlBottom'"));
    View view37 = (View)finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = ((RelativeLayout)finder.castView(view37, R.id.layout, "field 'layout'"));
    View view38 = (View)finder.findRequiredView(source, R.id.tvNoAddress, "field 'tvNoAddress'");
    target.tvNoAddress = ((TextView)finder.castView(view38, R.id.tvNoAddress, "field 'tvNoAddress'"));
    // Unlike the others this view is kept as a plain View with no cast, matching the field's
    // declared type, so any view class in the layout is accepted for ll_address. The resource id
    // and the field name differ, which is why the quoted text names llAddress.
    View view39 = (View)finder.findRequiredView(source, R.id.ll_address, "field 'llAddress'");
    target.llAddress = view39;
  }
  
  /**
   * Sets every bound field back to null so the activity stops holding its views. Listeners
   * attached in bind are not removed here; they stay on the views and still reference the target
   * for as long as those views exist.
   */
  @Override
  public void unbind(T target)
  {
    target.imgTopLeft = null;
    target.tvTopTitle = null;
    target.tvTopRightText = null;
    target.tvTopRight = null;
    target.tvTextRight = null;
    target.topLine = null;
    target.tvName = null;
    target.tvAddressStatus = null;
    target.llName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.text1 = null;
    target.etComments = null;
    target.text2 = null;
    target.tvDiscount = null;
    target.tvExpress = null;
    target.textarrow = null;
    target.rlDiscount = null;
    target.rlGoodsRentMoney = null;
    target.tvGoodsRentMoney = null;
    target.tvDiscountMoney = null;
    target.rlDiscountMoney = null;
    target.tvExpressMoney = null;
    target.tvGoodsCount = null;
    target.llLayout = null;
    target.tvFrozen = null;
    target.tvDepositMoney = null;
    target.tvRentMoney = null;
    target.tvCheck = null;
    target.tvServiceMoney = null;
    target.tvDeductible = null;
    target.llService = null;
    target.text = null;
    target.tvMoney = null;
    target.btnPay = null;
    target.rlBottom = null;
    target.layout = null;
    target.tvNoAddress = null;
    target.llAddress = null;
  }
}
