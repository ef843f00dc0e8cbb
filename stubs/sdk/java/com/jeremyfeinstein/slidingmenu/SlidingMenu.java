/*
 * Stand-in for the SlidingMenu library's side menu (no registry serves it). A small working menu:
 * it wraps the activity's content, lays the menu layout over it (the width less the behind
 * offset), dims the content by the fade degree while open and slides in and out on toggle.
 */
package com.jeremyfeinstein.slidingmenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A side menu over the activity's content.
 */
public class SlidingMenu extends FrameLayout {

    /** The menu comes in from the left edge. */
    public static final int LEFT = 0;
    /** A horizontal swipe anywhere on the screen opens or closes the menu. */
    public static final int TOUCHMODE_FULLSCREEN = 1;
    /** attachToActivity wraps the activity's content view. */
    public static final int SLIDING_CONTENT = 1;

    private static final int ANIMATION_MS = 250;

    /**
     * The menu is laid over the content here, whereas the library slides the content aside to
     * uncover the menu lying behind it.
     */
    private final FrameLayout mContent;
    private final View mShade;
    private final FrameLayout mMenuFrame;
    private final int mTouchSlop;
    private View mMenu;

    private int mMode = LEFT;
    private int mTouchModeAbove;
    private int mBehindOffset;
    private float mFadeDegree;
    private boolean mShowing;

    private float mDownX;
    private float mDownY;
    private boolean mSwiped;

    public SlidingMenu(Context context) {
        super(context);
        mContent = new FrameLayout(context);
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // The dim layer over the content; a tap on it closes the menu.
        mShade = new View(context);
        mShade.setBackgroundColor(Color.BLACK);
        mShade.setVisibility(GONE);
        mShade.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close(true);
            }
        });
        addView(mShade, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mMenuFrame = new FrameLayout(context);
        mMenuFrame.setClickable(true); // taps on the menu's blank parts stay in the menu
        mMenuFrame.setVisibility(GONE);
        addView(mMenuFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.LEFT));

        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Any mode other than LEFT puts the menu on the right here, whereas the library throws
     * IllegalStateException for a mode that is not LEFT, RIGHT or LEFT_RIGHT.
     */
    public void setMode(int mode) {
        mMode = mode;
        ((LayoutParams) mMenuFrame.getLayoutParams()).gravity = mode == LEFT ? Gravity.LEFT : Gravity.RIGHT;
        requestLayout();
    }

    /**
     * Only TOUCHMODE_FULLSCREEN enables swiping here, and any other value turns it off, including
     * the default 0; in the library 0 is TOUCHMODE_MARGIN, which opens the menu by a swipe from
     * the edge.
     */
    public void setTouchModeAbove(int mode) {
        mTouchModeAbove = mode;
    }

    /**
     * Moves the activity's content into this menu and puts the menu in its place.
     */
    public void attachToActivity(Activity activity, int slideStyle, boolean actionbarOverlay) {
        // slideStyle and actionbarOverlay are ignored, so the content view is always the part
        // wrapped, whereas the library wraps the window's decor child for SLIDING_WINDOW.
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeViewAt(0);
            mContent.addView(child);
        }
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int layoutId) {
        mMenuFrame.removeAllViews();
        mMenu = LayoutInflater.from(getContext()).inflate(layoutId, mMenuFrame, false);
        mMenuFrame.addView(mMenu);
    }

    public View getMenu() {
        return mMenu;
    }

    /**
     * The part of the content left uncovered beside the open menu.
     */
    public void setBehindOffsetRes(int resId) {
        mBehindOffset = getResources().getDimensionPixelSize(resId);
        requestLayout();
    }

    /**
     * How dark the content turns while the menu is open, 0 (not at all) to 1 (black).
     */
    public void setOffsetFadeDegree(float degree) {
        mFadeDegree = degree;
        if (mShowing) {
            mShade.setAlpha(degree);
        }
    }

    public boolean isMenuShowing() {
        return mShowing;
    }

    public void toggle() {
        toggle(true);
    }

    public void toggle(boolean animate) {
        if (mShowing) {
            close(animate);
        } else {
            open(animate);
        }
    }

    private void open(boolean animate) {
        mShowing = true;
        mMenuFrame.animate().cancel();
        mShade.animate().cancel();
        if (mMenuFrame.getVisibility() != VISIBLE) {
            mMenuFrame.setTranslationX(hiddenX());
        }
        mMenuFrame.setVisibility(VISIBLE);
        mShade.setVisibility(VISIBLE);
        if (animate) {
            mMenuFrame.animate().translationX(0).setDuration(ANIMATION_MS).setListener(null);
            mShade.animate().alpha(mFadeDegree).setDuration(ANIMATION_MS);
        } else {
            mMenuFrame.setTranslationX(0);
            mShade.setAlpha(mFadeDegree);
        }
    }

    private void close(boolean animate) {
        mShowing = false;
        mMenuFrame.animate().cancel();
        mShade.animate().cancel();
        if (animate) {
            mShade.animate().alpha(0).setDuration(ANIMATION_MS);
            mMenuFrame.animate().translationX(hiddenX()).setDuration(ANIMATION_MS)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (!mShowing) {
                                hide();
                            }
                        }
                    });
        } else {
            hide();
        }
    }

    private void hide() {
        mMenuFrame.setTranslationX(hiddenX());
        mMenuFrame.setVisibility(GONE);
        mShade.setAlpha(0);
        mShade.setVisibility(GONE);
    }

    /** The menu's position when it is out of sight, just past its edge of the screen. */
    private float hiddenX() {
        int width = mMenuFrame.getLayoutParams().width;
        if (width <= 0) {
            width = getResources().getDisplayMetrics().widthPixels - mBehindOffset;
        }
        return mMode == LEFT ? -width : width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mMenuFrame.getLayoutParams().width = Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - mBehindOffset);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mTouchModeAbove == TOUCHMODE_FULLSCREEN && swipe(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mTouchModeAbove != TOUCHMODE_FULLSCREEN) {
            return super.onTouchEvent(ev);
        }
        swipe(ev);
        return true;
    }

    /**
     * Follows one gesture; a clear horizontal swipe towards the menu's side opens it, the other way
     * closes it. True once the gesture has moved the menu.
     */
    private boolean swipe(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mSwiped = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (!mSwiped && Math.abs(dx) > mTouchSlop && Math.abs(dx) > 2 * Math.abs(dy)) {
                    boolean towardsMenu = (mMode == LEFT) == (dx > 0);
                    if (towardsMenu != mShowing) {
                        // The whole menu toggles here as soon as the swipe qualifies, whereas in
                        // the library the menu follows the finger while it moves.
                        toggle(true);
                        mSwiped = true;
                    }
                }
                return mSwiped;
            default:
                return mSwiped;
        }
    }
}
