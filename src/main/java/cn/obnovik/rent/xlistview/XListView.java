/*
 * Extends ListView with a header and a footer that follow the user's drag. The header's visible
 * height grows as the user drags down at the top, and the footer's bottom margin grows as they
 * drag up at the end. onTouchEvent resizes them while the finger moves. On release it starts a
 * refresh or a load past the thresholds, and the Scroller and computeScroll animate them back.
 * Callers must answer onRefresh and onLoadMore with stopRefresh and stopLoadMore, which clear the
 * flags that block repeat requests.
 */
package cn.obnovik.rent.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * ListView with pull-down-to-refresh and pull-up (or tap) to load more. The refresh header is the
 * list's first position, so item positions start at 1; the load-more footer comes after the items.
 * Neither is an item click target.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    private static final int SCROLL_BACK_HEADER = 0;
    private static final int SCROLL_BACK_FOOTER = 1;
    private static final int SCROLL_DURATION = 400;
    /**
     * The finger moves this many times farther than the header or footer stretches.
     */
    private static final float OFFSET_RADIO = 1.8f;

    /**
     * -1 marks that no touch is being tracked; the next event sets it.
     */
    private float lastY = -1;
    private Scroller scroller;
    /**
     * Tells computeScroll whether the running animation belongs to the header or the footer.
     */
    private int scrollBack;

    private IXListViewListener listener;
    private int listenerId;

    private XListViewHeader header;
    /**
     * Height of the header's content; pulling farther than this refreshes.
     */
    private int headerHeight;
    private boolean enablePullRefresh = true;
    private boolean pullRefreshing = false;

    private XListViewFooter footer;
    /**
     * Pulling the footer up more than this loads more.
     */
    private int pullLoadDelta;
    private boolean enablePullLoad;
    private boolean pullLoading;
    private boolean footerAdded;

    private int totalItemCount;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // The thresholds are in pixels: at density 2 the header needs 120 px and the footer 100
        // px.
        headerHeight = (int) (60 * density);
        pullLoadDelta = (int) (50 * density);
        scroller = new Scroller(context, new DecelerateInterpolator());
        // The list listens to its own scrolling only to learn the item count.
        super.setOnScrollListener(this);

        header = new XListViewHeader(context);
        // Passing false makes the header not selectable, so it is no click target.
        addHeaderView(header, null, false);
        footer = new XListViewFooter(context);
        // Hidden until setPullLoadEnable(true) shows it.
        footer.hide();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer goes in once, before the first adapter, so positions never change later.
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footer, null, false);
        }
        super.setAdapter(adapter);
    }

    public void setPullRefreshEnable(boolean enable) {
        enablePullRefresh = enable;
        header.setContentVisible(enable);
    }

    public void setPullLoadEnable(boolean enable) {
        enablePullLoad = enable;
        if (!enable) {
            footer.hide();
            footer.setOnClickListener(null);
            footer.setClickable(false);
        } else {
            // Enabling clears any pending load, so the footer accepts a new request.
            pullLoading = false;
            footer.show();
            footer.setState(XListViewFooter.STATE_NORMAL);
            // A tap on the footer starts a load the same way as pulling up.
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLoadMore();
                }
            });
        }
    }

    /**
     * Ends a refresh: the header slides back.
     */
    public void stopRefresh() {
        if (pullRefreshing) {
            pullRefreshing = false;
            // With the flag cleared, this slides the header from its refreshing height back to
            // zero.
            resetHeaderHeight();
        }
        header.setState(XListViewHeader.STATE_NORMAL);
    }

    /**
     * Ends a load: the footer offers loading more again.
     */
    public void stopLoadMore() {
        if (pullLoading) {
            pullLoading = false;
            footer.setState(XListViewFooter.STATE_NORMAL);
        }
    }

    /**
     * Shows the current time as the last refresh time.
     */
    public void setRefreshTime() {
        header.setTime(new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date()));
    }

    /**
     * @param id handed back in onRefresh and onLoadMore
     */
    public void setXListViewListener(IXListViewListener listener, int id) {
        this.listener = listener;
        this.listenerId = id;
    }

    private void updateHeaderHeight(float delta) {
        // Grows or shrinks the header by the scaled finger movement.
        header.setVisibleHeight((int) delta + header.getVisibleHeight());
        if (enablePullRefresh && !pullRefreshing) {
            // The hint flips between ready and normal at headerHeight only outside a refresh.
            header.setState(header.getVisibleHeight() > headerHeight
                    ? XListViewHeader.STATE_READY : XListViewHeader.STATE_NORMAL);
        }
        // Keeps the list at its top so the growing header stays in view.
        setSelection(0);
    }

    private void resetHeaderHeight() {
        int height = header.getVisibleHeight();
        // There is nothing to animate when the header is closed; while refreshing, a header no
        // taller than its content stays put.
        if (height == 0 || (pullRefreshing && height <= headerHeight)) {
            return;
        }
        // During a refresh the header settles at the content height so the progress shows;
        // otherwise it closes. For example, a 150 px pull at headerHeight 120 animates by -30.
        int finalHeight = pullRefreshing ? headerHeight : 0;
        scrollBack = SCROLL_BACK_HEADER;
        scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        invalidate();
    }

    private void updateFooterHeight(float delta) {
        // setBottomMargin clamps at zero, so pulling back never leaves a negative margin.
        int height = footer.getBottomMargin() + (int) delta;
        if (enablePullLoad && !pullLoading) {
            footer.setState(height > pullLoadDelta ? XListViewFooter.STATE_READY : XListViewFooter.STATE_NORMAL);
        }
        footer.setBottomMargin(height);
    }

    private void resetFooterHeight() {
        int bottomMargin = footer.getBottomMargin();
        if (bottomMargin > 0) {
            scrollBack = SCROLL_BACK_FOOTER;
            scroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
            invalidate();
        }
    }

    private void startRefresh() {
        pullRefreshing = true;
        header.setState(XListViewHeader.STATE_REFRESHING);
        if (listener != null) {
            listener.onRefresh(listenerId);
        }
    }

    private void startLoadMore() {
        // Requests are ignored while loading is disabled or a load is still running, so onLoadMore
        // is not called twice.
        if (!enablePullLoad || pullLoading) {
            return;
        }
        pullLoading = true;
        footer.setState(XListViewFooter.STATE_LOADING);
        if (listener != null) {
            listener.onLoadMore(listenerId);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Sets lastY when the first event seen is not a down, so the first move's delta is 0.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: a 90 px downward move grows the header by 50 px.
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // This applies only at the top; once the header is open, upward moves shrink it
                // instead of scrolling the list.
                if (enablePullRefresh && getFirstVisiblePosition() == 0
                        && (header.getVisibleHeight() > 0 || deltaY > 0)) {
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                } else if (enablePullLoad && getLastVisiblePosition() == totalItemCount - 1
                        && (footer.getBottomMargin() > 0 || deltaY < 0)) {
                    // The finger movement is negated, so pulling up grows the margin.
                    updateFooterHeight(-deltaY / OFFSET_RADIO);
                }
                break;
            default:
                // Up, cancel and every other action end the drag.
                lastY = -1;
                if (getFirstVisiblePosition() == 0) {
                    // Released past the content height: refreshing starts before the reset, which
                    // then keeps the header at headerHeight.
                    if (enablePullRefresh && !pullRefreshing && header.getVisibleHeight() > headerHeight) {
                        startRefresh();
                    }
                    resetHeaderHeight();
                }
                if (getLastVisiblePosition() == totalItemCount - 1) {
                    // Releasing with the footer pulled beyond pullLoadDelta loads more; the margin
                    // always slides back.
                    if (footer.getBottomMargin() > pullLoadDelta) {
                        startLoadMore();
                    }
                    resetFooterHeight();
                }
                break;
        }
        // The list still handles the event, so normal scrolling and clicks keep working.
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // While the Scroller runs, each frame applies its current value and asks for another
        // frame.
        if (scroller.computeScrollOffset()) {
            if (scrollBack == SCROLL_BACK_HEADER) {
                header.setVisibleHeight(scroller.getCurrY());
            } else {
                footer.setBottomMargin(scroller.getCurrY());
            }
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // ListView's count here includes the header and footer, so totalItemCount - 1 is the
        // footer's position once the footer is added.
        this.totalItemCount = totalItemCount;
    }

    /**
     * Told when the user pulls to refresh or asks for more.
     */
    public interface IXListViewListener {
        void onRefresh(int id);

        void onLoadMore(int id);
    }
}
