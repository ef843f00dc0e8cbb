/*
 * Shows a full-screen popup with a text field for a short comment and returns the text through
 * PopupWindowsViewCommentListener. The constructor inflates the window and shows it at once. A
 * counter tracks the typed length, tapping the background closes the popup without reporting, and
 * the keyboard's done action closes it and passes the trimmed text to the listener.
 */
package cn.obnovik.rent.component;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.obnovik.rent.R;

public class PopupWindowsViewComment {

    private Context context;
    private View mView;
    private View view;
    private PopupWindow pop;

    public interface PopupWindowsViewCommentListener {
        void handler(String content);
    }
    private PopupWindowsViewCommentListener popupWindowsViewCommentListener;

    private LinearLayout llPopBg;
    private TextView tvTextCount;
    private EditText etInput;

    public PopupWindowsViewComment(Context context, View view,
                                   PopupWindowsViewCommentListener popupWindowsViewCommentListener) {
        if (context == null || view == null) {
            return;
        }
        this.context = context;
        this.view = view;
        this.popupWindowsViewCommentListener = popupWindowsViewCommentListener;
        initViews();

    }

    private void initViews() {
        mView = LayoutInflater.from(context).inflate(R.layout.pop_share_goods_detail_commend, null);
        llPopBg = mView.findViewById(R.id.llPopBg);
        tvTextCount = mView.findViewById(R.id.tvTextCount);
        etInput = mView.findViewById(R.id.etInput);

        // Closing from the background discards the typed text without calling the listener.
        llPopBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePop();
            }
        });

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 30, such as "12/30"; the length is read from
                // the field again after every change.
                tvTextCount.setText(etInput.getText().length() + "/30");
            }
        });

        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the done action closes the popup and reports, and the popup is closed
                // before the listener is called. Returning true marks every editor action as
                // handled, including those other than done.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        closePop();
                        popupWindowsViewCommentListener.handler(etInput.getText().toString().trim());
                        break;
                }
                return true;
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
     * Any showing window is dismissed first; the new one fills the screen, takes focus and closes
     * on an outside touch.
     */
    private void showPopupWindow() {
        closePop();
        pop = new PopupWindow(mView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.showAtLocation(view, Gravity.CENTER, 0, 0);
    }
}
