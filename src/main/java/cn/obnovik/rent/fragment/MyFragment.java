/*
 * Builds the "my" profile tab: shows the user's name, credit level and avatar, and routes each
 * menu entry to its screen. On every resume while visible, getData asks the server for the user's
 * info, and saveUserInfo writes the non-empty fields into shared preferences. setData then reads
 * name, credit and head picture back from preferences into the bound views, so the display always
 * shows the stored values, not the raw response. Any tap made without a uid goes to the login
 * screen instead of its target. View fields are bound in onCreateView and unbound in
 * onDestroyView, so view updates are only valid between those two calls.
 */
package cn.obnovik.rent.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.activity.CollectActivity;
import cn.obnovik.rent.activity.DiscountActivity;
import cn.obnovik.rent.activity.HelpActivity;
import cn.obnovik.rent.activity.LoginActivity;
import cn.obnovik.rent.activity.MessageListActivity;
import cn.obnovik.rent.activity.MyDataActivity;
import cn.obnovik.rent.activity.MyInfoActivity;
import cn.obnovik.rent.activity.MyOrderActivity;
import cn.obnovik.rent.activity.MyReleaseActivity;
import cn.obnovik.rent.activity.MyWalletActivity;
import cn.obnovik.rent.activity.PrivilegeShopActivity;
import cn.obnovik.rent.activity.ReturnGoodsCheckActivity;
import cn.obnovik.rent.activity.ReturnRecordActivity;
import cn.obnovik.rent.activity.SettingActivity;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.bean.GetUserInfo;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseGetUserInfo;
import cn.obnovik.rent.utils.CommonUtils;
import cn.obnovik.rent.utils.GlideCircleTransform;
import cn.obnovik.rent.view.FontTextView;

import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;

public class MyFragment extends BaseFragment {

    @Bind(R.id.imgHead)
    ImageView imgHead;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.llName)
    LinearLayout llName;
    @Bind(R.id.tvCredit)
    TextView tvCredit;
    @Bind(R.id.llWallet)
    LinearLayout llWallet;
    @Bind(R.id.tvReturnGoodsCheck)
    TextView tvReturnGoodsCheck;
    @Bind(R.id.llAllOrder)
    LinearLayout llAllOrder;
    @Bind(R.id.llWaitPay)
    LinearLayout llWaitPay;
    @Bind(R.id.llWaitTakeDelivery)
    LinearLayout llWaitTakeDelivery;
    @Bind(R.id.llWaitEvaluate)
    LinearLayout llWaitEvaluate;
    @Bind(R.id.llPrivilegeShop)
    LinearLayout llPrivilegeShop;
    @Bind(R.id.llMyRelease)
    LinearLayout llMyRelease;
    @Bind(R.id.llMyInfo)
    LinearLayout llMyInfo;
    @Bind(R.id.llDiscount)
    LinearLayout llDiscount;
    @Bind(R.id.llCollect)
    LinearLayout llCollect;
    @Bind(R.id.llHelp)
    LinearLayout llHelp;
    @Bind(R.id.llSetting)
    LinearLayout llSetting;
    @Bind(R.id.imgLevel)
    FontTextView imgLevel;


    /**
     * Inflates with a null parent, so layout params on the layout's root element are not applied
     * by a container. ButterKnife.bind must run before anything touches the annotated fields, and
     * returns with all of them filled or throws.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my, null);
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * One handler for all seventeen clickable ids. The login check comes before the switch, so
     * with no uid even the dial entry leads to LoginActivity.
     */
    @OnClick({R.id.imgHead, R.id.llWallet, R.id.tvReturnRecord, R.id.tvReturnGoodsCheck, R.id.llAllOrder,
            R.id.llWaitPay, R.id.llWaitTakeDelivery, R.id.llWaitEvaluate, R.id.llPrivilegeShop, R.id.llMyRelease,
            R.id.llMyInfo, R.id.llDiscount, R.id.llCollect, R.id.llHelp, R.id.llSetting, R.id.llConnecting, R.id.imgMsg})
    public void onClick(View v) {
        if (TextUtils.isEmpty(uid)) {
            CommonUtils.changeActivity(mContext, LoginActivity.class);
            return;
        } else {
            switch (v.getId()) {
                case R.id.imgMsg:
                    CommonUtils.changeActivity(mContext, MessageListActivity.class);
                    break;
                case R.id.imgHead:
                    CommonUtils.changeActivity(mContext, MyDataActivity.class);
                    break;
                case R.id.llWallet:
                    CommonUtils.changeActivity(mContext, MyWalletActivity.class);
                    break;
                case R.id.tvReturnRecord:
                    CommonUtils.changeActivity(mContext, ReturnRecordActivity.class);
                    break;
                case R.id.tvReturnGoodsCheck:
                    CommonUtils.changeActivity(mContext, ReturnGoodsCheckActivity.class);
                    break;
                case R.id.llAllOrder:
                    // The four order entries open the same MyOrderActivity and differ only in the
                    // "type" extra, which picks the order filter shown first.
                    CommonUtils.changeActivity(mContext, MyOrderActivity.class, "type", MyOrderActivity.ALL_ORDER);
                    break;
                case R.id.llWaitPay:
                    CommonUtils.changeActivity(mContext, MyOrderActivity.class, "type", MyOrderActivity.WAIT_PAY);
                    break;
                case R.id.llWaitTakeDelivery:
                    CommonUtils.changeActivity(mContext, MyOrderActivity.class, "type", MyOrderActivity.WAIT_TAKE_GOODS);
                    break;
                case R.id.llWaitEvaluate:
                    CommonUtils.changeActivity(mContext, MyOrderActivity.class, "type", MyOrderActivity.WAIT_EVALUATE);
                    break;
                case R.id.llPrivilegeShop:
                    CommonUtils.changeActivity(mContext, PrivilegeShopActivity.class);
                    break;
                case R.id.llMyRelease:
                    CommonUtils.changeActivity(mContext, MyReleaseActivity.class);
                    break;
                case R.id.llMyInfo:
                    CommonUtils.changeActivity(mContext, MyInfoActivity.class);
                    break;
                case R.id.llDiscount:
                    CommonUtils.changeActivity(mContext, DiscountActivity.class);
                    break;
                case R.id.llCollect:
                    CommonUtils.changeActivity(mContext, CollectActivity.class);
                    break;
                case R.id.llHelp:
                    CommonUtils.changeActivity(mContext, HelpActivity.class);
                    break;
                case R.id.llSetting:
                    CommonUtils.changeActivity(mContext, SettingActivity.class);
                    break;
                case R.id.llConnecting:
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // has to place the call, so no call permission is needed.
                    // FLAG_ACTIVITY_NEW_TASK starts it in a task of its own.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "13000000000"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    break;

            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the fields stay valid through the base teardown. After this call
        // every bound field is null, so setData must not run once the view is destroyed.
        ButterKnife.unbind(this);
    }

    /**
     * Makes no request without a uid, so a logged-out user keeps whatever is already stored in
     * preferences. The reply arrives asynchronously and goes to saveUserInfo only when a parsed
     * bean exists.
     */
    private void getData() {
        if (TextUtils.isEmpty(uid))
            return;

        RequestParams params = new RequestParams();
        params.put("user_id", uid);
        HttpUtils.getUserInfo(params, new JsonHttpResponseHandler<ParseGetUserInfo>(this, false, false) {
            @Override
            public void onSuccess(ParseGetUserInfo bean, String response) {
                super.onSuccess(bean, response);
                if (bean == null)
                    return;
                saveUserInfo(bean.getResult());
            }
        });
    }


    /**
     * Writes a field only when it is non-empty, so an empty value from the server leaves the
     * earlier stored value in place rather than clearing it. For example, a reply with credit ""
     * keeps the last saved credit. The mobile number is stored under the username key. setData
     * runs at the end, even if nothing was written.
     */
    private void saveUserInfo(GetUserInfo bean) {
        if (bean == null)
            return;

        if (!TextUtils.isEmpty(bean.getUser_id())) {
            CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_user_id), bean.getUser_id());
        }

        if (!TextUtils.isEmpty(bean.getSex())) {
            CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_sex), bean.getSex());
        }

        if (!TextUtils.isEmpty(bean.getBirthday())) {
            CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_birthday), bean.getBirthday());
        }
        if (!TextUtils.isEmpty(bean.getUser_money())) {
            CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_user_money), bean.getUser_money());
        }

        if (!TextUtils.isEmpty(bean.getPay_points())) {
            CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_pay_points), bean.getPay_points());
        }

        if (!TextUtils.isEmpty(bean.getReg_time())) {
            CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_reg_time), bean.getReg_time());
        }

        if (!TextUtils.isEmpty(bean.getMobile())) {
            CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_username), bean.getMobile());
        }

        if (!TextUtils.isEmpty(bean.getNickname())) {
            CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_nickname), bean.getNickname());
        }
        if (!TextUtils.isEmpty(bean.getTrue_name())) {
            CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_true_name), bean.getTrue_name());
        }

        if (!TextUtils.isEmpty(bean.getHead_pic())) {
            CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_head), bean.getHead_pic());
        }
        if (!TextUtils.isEmpty(bean.getIdentity())) {
            CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_identity), bean.getIdentity());
        }

        if (!TextUtils.isEmpty(bean.getCredit())) {
            CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_credit), bean.getCredit());
        }

        setData();
    }

    /**
     * Reads from preferences, not from the reply, so it shows whatever was last saved. Within this
     * file it runs only after a fetch that returns a parsed result, and it needs the view to be
     * bound. With credit "80", the credit line is credit_level_f filled with "80"; an empty credit
     * fills it with a fixed placeholder text instead. An empty nickname blanks the name. The
     * avatar URL comes from getHttpUrl(head), shows the launcher icon until it loads, and is drawn
     * cropped to a circle.
     */
    public void setData() {
        String nickname = CommonUtils.getSharedPreferences(mContext, getString(R.string.sp_nickname));
        String credit = CommonUtils.getSharedPreferences(mContext, getString(R.string.sp_credit));
        String head = CommonUtils.getSharedPreferences(mContext, getString(R.string.sp_head));

        if (!TextUtils.isEmpty(credit)) {
            tvCredit.setText(String.format(getString(R.string.credit_level_f), credit));
        } else {
            tvCredit.setText(String.format(getString(R.string.credit_level_f), "暂无"));
        }

        if (!TextUtils.isEmpty(nickname)) {
            tvName.setText(nickname);
        } else {
            tvName.setText("");
        }

        Glide.with(mContext)
                .load(CommonUtils.getHttpUrl(head))
                .placeholder(R.mipmap.ic_launcher_round)
                .transform(new GlideCircleTransform(mContext))
                .into(imgHead);

    }

    @Override
    public void onResume() {
        super.onResume();
        // isVisible is false when the fragment is hidden or its view is detached, so a hidden tab
        // does not refresh on resume.
        if (isVisible()) {
            getData();
        }
    }
}
