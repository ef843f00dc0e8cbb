/*
 * Shows a full-screen popup with a WebView for an agreement page, a confirm view and a close view.
 * The constructor inflates the layout, wires the clicks, installs a WebViewClient that keeps
 * navigation inside the WebView, and shows the popup. setData then builds the page URL from its
 * arguments and loads it, so it needs a construction that passed the null check. Tapping confirm
 * reports BUY to the listener and closes the popup.
 */
package cn.obnovik.rent.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;

import cn.obnovik.rent.R;

/**
 * 协议详情弹窗
 */
public class PopupWindowPrivacyDetail {


    /**
     * The only code this class ever passes to the listener.
     */
    public static final int BUY = 0;
    private Context mContext;
    private View view;
    private OnPopGoodsDetailListener mListener;
    private WebView webView;

    private View mView;
    private PopupWindow pop;

    private View tvRent;
    private View ivClose;

    /**
     * The system property rent.agreement.url, when set, replaces the default base address.
     */
    private String BASE_URL = System.getProperty("rent.agreement.url", "http://www.rental-service.example/home/index/agreement");
    private String privacyUrl;

    public PopupWindowPrivacyDetail(Context context, View view, OnPopGoodsDetailListener mListener) {
        // If this early return happens, webView stays null, so setData would fail; callers must
        // pass a non-null context and view.
        if (context == null || view == null) {
            return;
        }
        mContext = context;
        this.view = view;
        this.mListener = mListener;
        initViews();
    }

    private void initViews() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_privacy_detail, null);
        webView = (WebView) mView.findViewById(R.id.wv_privacy);
        tvRent = mView.findViewById(R.id.tvRent);
        ivClose = mView.findViewById(R.id.iv_close);

        tvRent.setOnClickListener(listener);
        ivClose.setOnClickListener(listener);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView wview, String url) {
                wview.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // Load errors are ignored; the listener is not told about them.
            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        showPopupWindow();
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * initViews attaches it. Taps on any other view id do nothing.
     */
    private View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tvRent: //购买
                    mListener.handler(BUY);
                    closePop();
                    break;

                case R.id.iv_close:
                    closePop();
                    break;
            }
        }
    };

    private void closePop() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
    }

    /**
     * Closes any current popup first, then wraps the same inflated mView in a new PopupWindow, so
     * calling it again shows the popup anew.
     */
    public void showPopupWindow() {
        closePop();
        pop = new PopupWindow(mView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        pop.setOutsideTouchable(true);
        pop.showAtLocation(view,
                Gravity.CENTER, 0, 0);
    }

    public void setData(String uid, String goods_id, String coupons, String server) {
        // Arguments are joined without URL encoding, and a null becomes the text "null"; uid "7"
        // and goods_id "12" give BASE_URL?uid=7&goods_id=12&coupons=…&server=….
        privacyUrl = BASE_URL + "?uid=" + uid + "&goods_id=" + goods_id + "&coupons=" + coupons + "&server=" + server;
        webView.loadUrl(privacyUrl);
    }

    public interface OnPopGoodsDetailListener {
        void handler(int type);
    }
}
