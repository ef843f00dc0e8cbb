/*
 * Wraps an inflated layout whose content view carries two things: the pull distance as its bottom
 * margin and the visibility as its height. setState swaps the hint text and the progress bar.
 * XListView reads and writes the margin while dragging and animating.
 */
package cn.obnovik.rent.xlistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.obnovik.rent.R;

/**
 * The load-more footer of XListView. Pulling up past the end stretches its bottom margin.
 */
public class XListViewFooter extends LinearLayout {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_LOADING = 2;

    private View content;
    private ProgressBar progressBar;
    private TextView hintView;

    public XListViewFooter(Context context) {
        super(context);
        // Inflated without a parent, then added with explicit full-width parameters.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.xlistview_footer, null);
        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        content = layout.findViewById(R.id.xlistview_footer_content);
        progressBar = (ProgressBar) layout.findViewById(R.id.xlistview_footer_progressbar);
        hintView = (TextView) layout.findViewById(R.id.xlistview_footer_hint_textview);
    }

    public void setState(int state) {
        // Loading shows only the progress bar; ready and normal show the hint, with the ready text
        // only for STATE_READY.
        progressBar.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        hintView.setVisibility(state == STATE_LOADING ? View.GONE : View.VISIBLE);
        hintView.setText(state == STATE_READY ? R.string.xlistview_footer_hint_ready
                : R.string.xlistview_footer_hint_normal);
    }

    public void setBottomMargin(int height) {
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        // Negative values clamp to 0, so a drag back past the start leaves the footer at rest.
        lp.bottomMargin = Math.max(0, height);
        content.setLayoutParams(lp);
    }

    public int getBottomMargin() {
        return ((LayoutParams) content.getLayoutParams()).bottomMargin;
    }

    /**
     * Collapses the footer while loading more is off.
     */
    public void hide() {
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        // Zero height plus GONE removes the content's space, leaving only the empty wrapper.
        lp.height = 0;
        content.setLayoutParams(lp);
        content.setVisibility(View.GONE);
    }

    public void show() {
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        // Returns the content to its natural height.
        lp.height = LayoutParams.WRAP_CONTENT;
        content.setLayoutParams(lp);
        content.setVisibility(View.VISIBLE);
    }
}
