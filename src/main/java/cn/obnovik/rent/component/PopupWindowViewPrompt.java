/*
 * Shows a full-screen popup with a title and a message, and closes it when its background is
 * tapped. The constructor inflates the popup and shows it at once, and setTitle fills in the text
 * afterwards; an empty title or content keeps the layout's text, and nothing is reported back to
 * the caller.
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

public class PopupWindowViewPrompt {

    private Context mContext;
    private View mView;
    private View view;
    private PopupWindow pop;

    private LinearLayout popBg;
    private TextView tvTitle;
    private TextView tvContent;

    /**
     * With a null context or anchor the popup is never created, and setTitle then does nothing
     * because its views stay null.
     */
    public PopupWindowViewPrompt(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        this.mContext = context;
        this.view = view;
        initViews();
    }

    public void setTitle(String title, String content) {
        if (tvTitle != null && !TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (tvContent != null && !TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
    }

    private void initViews() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_privilege_shop, null);

        popBg = mView.findViewById(R.id.popBg);
        tvTitle = mView.findViewById(R.id.tvTitle);
        tvContent = mView.findViewById(R.id.tvContent);

        popBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePop();
            }
        });

        showPopupWindow();
    }

    private void closePop() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
    }

    /**
     * Any showing window is dismissed first, so a repeated call replaces it; the new window covers
     * the screen and closes on an outside touch.
     */
    private void showPopupWindow() {
        closePop();
        pop = new PopupWindow(mView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.showAtLocation(view, Gravity.CENTER, 0, 0);
    }
}
