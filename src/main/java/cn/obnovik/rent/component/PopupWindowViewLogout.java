/*
 * Shows a full-screen confirmation popup whose title and reported action are set by the caller,
 * and reports that action only on confirm. The constructor inflates the popup and shows it at
 * once, and setTitle and setState can be called afterwards. A click on the background, cancel or
 * confirm closes the popup first, and only confirm then passes the stored state to
 * OnPopConfrimListener.
 */
package cn.obnovik.rent.component;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.obnovik.rent.R;

public class PopupWindowViewLogout {

    /**
     * Values a caller can pass to setState; if setState is never called, the state stays 0, which
     * is CLEAR_CACHE.
     */
    public static final int CLEAR_CACHE = 0;
    public static final int LOGOUT = 1;

    private Context mContext;
    private View mView;
    private View view;
    private PopupWindow pop;

    private LinearLayout llBg;
    private TextView tvTitle;
    private TextView tvCancel;
    private TextView tvConfirm;

    private int state;

    public interface OnPopConfrimListener {
        public void handler(int state);
    }
    private OnPopConfrimListener onPopConfrimListener;

    public PopupWindowViewLogout(Context context, View view, OnPopConfrimListener onPopConfrimListener) {
        if (context == null || view == null) {
            return;
        }
        this.mContext = context;
        this.view = view;
        this.onPopConfrimListener = onPopConfrimListener;
        initViews();
    }

    /**
     * Does nothing when the views were never inflated or the title is empty, so the layout's own
     * text stays.
     */
    public void setTitle(String title) {
        if (tvTitle != null && !TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    public void setState(int state) {
        this.state = state;
    }

    private void initViews() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_logout, null);

        llBg = mView.findViewById(R.id.llBg);
        tvTitle = mView.findViewById(R.id.tvTitle);
        tvCancel = mView.findViewById(R.id.tvCancel);
        tvConfirm = mView.findViewById(R.id.tvConfirm);

        llBg.setOnClickListener(listener);
        tvCancel.setOnClickListener(listener);
        tvConfirm.setOnClickListener(listener);

        showPopupWindow();
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The popup is dismissed before the listener runs, so the handler finds it already
            // closed.
            closePop();
            switch (v.getId()) {
                case R.id.tvConfirm:
                    onPopConfrimListener.handler(state);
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
     * Any showing window is dismissed first. The new one fills the screen and takes focus, and
     * touching outside it dismisses it.
     */
    private void showPopupWindow() {
        closePop();
        pop = new PopupWindow(mView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.showAtLocation(view, Gravity.CENTER, 0, 0);
    }
}
