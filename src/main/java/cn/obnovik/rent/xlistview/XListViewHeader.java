/*
 * Shows the list's pull-to-refresh header, whose height is set directly by the caller rather than
 * measured from its content. The constructor inflates the layout into an inner container that
 * starts at height 0, with bottom gravity on the outer layout, so the header takes no room until
 * setVisibleHeight grows it. setState switches the hint text and the spinner among three states
 * and does nothing when the state is unchanged. setTime and setContentVisible change single child
 * views only.
 */
package cn.obnovik.rent.xlistview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.obnovik.rent.R;

/**
 * The pull-to-refresh header of XListView. Its visible height follows the finger; the text tells
 * whether letting go will refresh.
 */
public class XListViewHeader extends LinearLayout {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_REFRESHING = 2;

    private LinearLayout container;
    private View content;
    private ProgressBar progressBar;
    private TextView hintTextView;
    private TextView timeTextView;
    /**
     * Starts at -1, matching none of the constants, so the constructor's setState(STATE_NORMAL)
     * gets past the equality check and fills in the hint text.
     */
    private int state = -1;

    public XListViewHeader(Context context) {
        super(context);
        container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.xlistview_header, null);
        // Height 0 keeps the header collapsed until setVisibleHeight is called; getVisibleHeight
        // reads this same layout-params height back.
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        setGravity(Gravity.BOTTOM);
        content = container.findViewById(R.id.xlistview_header_content);
        progressBar = (ProgressBar) container.findViewById(R.id.xlistview_header_progressbar);
        hintTextView = (TextView) container.findViewById(R.id.xlistview_header_hint_textview);
        timeTextView = (TextView) container.findViewById(R.id.xlistview_header_time);
        setState(STATE_NORMAL);
    }

    public void setState(int state) {
        if (state == this.state) {
            return;
        }
        // INVISIBLE rather than GONE, so the spinner keeps its space and the hint does not shift
        // when refreshing starts or ends.
        progressBar.setVisibility(state == STATE_REFRESHING ? View.VISIBLE : View.INVISIBLE);
        switch (state) {
            case STATE_READY:
                hintTextView.setText(R.string.xlistview_header_hint_ready);
                break;
            case STATE_REFRESHING:
                hintTextView.setText(R.string.xlistview_header_hint_loading);
                break;
            // Covers STATE_NORMAL and any value other than the three constants.
            default:
                hintTextView.setText(R.string.xlistview_header_hint_normal);
                break;
        }
        this.state = state;
    }

    public void setVisibleHeight(int height) {
        LayoutParams lp = (LayoutParams) container.getLayoutParams();
        // Negative heights clamp to zero, e.g. setVisibleHeight(-15) stores 0.
        lp.height = Math.max(0, height);
        container.setLayoutParams(lp);
    }

    public int getVisibleHeight() {
        // Returns the stored layout height, not a measured one, so the value is current even
        // before the next layout pass.
        return container.getLayoutParams().height;
    }

    public void setContentVisible(boolean visible) {
        content.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setTime(String time) {
        timeTextView.setText(time);
    }
}
