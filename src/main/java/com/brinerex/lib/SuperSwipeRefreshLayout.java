/*
 * Places one content child between a header container and a footer container, and shifts all three
 * by pullOffset and pushOffset. Touch handling turns a vertical drag into those offsets at half
 * the finger's distance. On release the layout either latches open and calls the listener, or
 * springs back. The touch methods and onLayout share the offsets, the refreshing and loadMore
 * flags and dragMode, and onLayout reads them after each requestLayout. While refreshing or
 * loading, busy() makes both touch methods decline, so the next gesture needs setRefreshing(false)
 * or setLoadMore(false) first.
 */
package com.brinerex.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh and push-to-load-more layout around one content view: pulled down while the
 * content is at its top, the header view comes in above it; pushed up while the content is at its
 * bottom, the footer view comes in below it. Released past the header's (footer's) height, it
 * stays open and the listener's onRefresh (onLoadMore) runs, until setRefreshing(false)
 * (setLoadMore(false)) closes it.
 */
public class SuperSwipeRefreshLayout extends ViewGroup {

    /**
     * onPullDistance gets pullOffset in pixels on each move of a pull; onPullEnable says whether
     * that offset has reached headerHeight, so releasing now would refresh; onRefresh comes only
     * from release.
     */
    public interface OnPullRefreshListener {
        void onRefresh();

        void onPullDistance(int distance);

        void onPullEnable(boolean enable);
    }

    /**
     * The push counterpart of OnPullRefreshListener, measured against footerHeight.
     */
    public interface OnPushLoadMoreListener {
        void onLoadMore();

        void onPushDistance(int distance);

        void onPushEnable(boolean enable);
    }

    /**
     * Converted to pixels in the constructor with truncation: 50 dp at density 2.625 gives 131.25,
     * stored as 131.
     */
    private static final int HEADER_HEIGHT_DP = 50;
    private static final int FOOTER_HEIGHT_DP = 50;
    /**
     * Offset per pixel of finger travel: a 200 px drag moves the content 100 px.
     */
    private static final float DRAG_RATE = 0.5f;
    private static final int NONE = 0, PULL = 1, PUSH = 2;

    /**
     * Added as the first two children in the constructor, so target() can tell the content child
     * apart from them.
     */
    private final FrameLayout headerContainer;
    private final FrameLayout footerContainer;
    private final int headerHeight;
    private final int footerHeight;
    private final int touchSlop;

    private OnPullRefreshListener pullRefreshListener;
    private OnPushLoadMoreListener pushLoadMoreListener;

    /**
     * Latched states: once set, busy() is true and touches are ignored until the matching setter
     * clears them.
     */
    private boolean refreshing;
    private boolean loadMore;
    /**
     * Pixels the content is moved down with the header shown (pullOffset), or moved up with the
     * footer shown (pushOffset).
     */
    private int pullOffset;
    private int pushOffset;
    /**
     * Y of ACTION_DOWN; each move measures dy from it, not from the last move, so the offset
     * follows total displacement.
     */
    private float initialY;
    private int dragMode = NONE;

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        headerHeight = (int) (HEADER_HEIGHT_DP * density);
        footerHeight = (int) (FOOTER_HEIGHT_DP * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerContainer = new FrameLayout(context);
        footerContainer = new FrameLayout(context);
        addView(headerContainer);
        addView(footerContainer);
    }

    /**
     * Replaces the header's content; null leaves the container empty. The child fills the
     * container, which onMeasure fixes at headerHeight.
     */
    public void setHeaderView(View child) {
        headerContainer.removeAllViews();
        if (child != null) {
            headerContainer.addView(child, new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setFooterView(View child) {
        footerContainer.removeAllViews();
        if (child != null) {
            footerContainer.addView(child, new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        pullRefreshListener = listener;
    }

    public void setOnPushLoadMoreListener(OnPushLoadMoreListener listener) {
        pushLoadMoreListener = listener;
    }

    /** Opens (true) or closes (false) the header; the listener is not called. */
    public void setRefreshing(boolean refreshing) {
        // true latches open at exactly headerHeight without calling onRefresh; false drops
        // pullOffset to 0 at once.
        this.refreshing = refreshing;
        pullOffset = refreshing ? headerHeight : 0;
        requestLayout();
    }

    /** false ends a load: the footer closes. A load starts only from a push. */
    public void setLoadMore(boolean loadMore) {
        // Acts only while a load is latched; true, or false with no load running, changes nothing.
        if (!loadMore && this.loadMore) {
            this.loadMore = false;
            pushOffset = 0;
            requestLayout();
        }
    }

    /**
     * The first child that is neither container, or null; any further children are never measured
     * or laid out.
     */
    private View target() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerContainer && child != footerContainer) {
                return child;
            }
        }
        return null;
    }

    private boolean busy() {
        // Any of these makes both touch methods return false, which also keeps the null target out
        // of startDrag.
        return !isEnabled() || refreshing || loadMore || target() == null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the size the parent's spec offers; children are not consulted.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        View target = target();
        if (target != null) {
            target.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        headerContainer.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
        footerContainer.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(footerHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getMeasuredWidth() - getPaddingRight();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        View target = target();
        if (target != null) {
            // With pullOffset 100 the content moves 100 px down; with pushOffset 100 it moves 100
            // px up.
            int offset = pullOffset - pushOffset;
            target.layout(left, top + offset, right, bottom + offset);
        }
        // At pullOffset 0 the header lies just above the content area; at pullOffset equal to
        // headerHeight its bottom meets the content's top.
        headerContainer.layout(left, top + pullOffset - headerHeight, right, top + pullOffset);
        // At pushOffset 0 the footer starts at the content area's bottom edge and lies below it.
        footerContainer.layout(left, bottom - pushOffset, right, bottom - pushOffset + footerHeight);
    }

    /** Starts a pull or a push once the finger has moved past the slop the way the content can't scroll. */
    private void startDrag(float dy) {
        View target = target();
        // With a slop of 16 px, dy 20 while the content can't scroll up starts a PULL; any move
        // within the slop leaves dragMode NONE.
        if (dy > touchSlop && !target.canScrollVertically(-1)) {
            dragMode = PULL;
        } else if (dy < -touchSlop && !target.canScrollVertically(1)) {
            dragMode = PUSH;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Declining lets the children get every event while a refresh or load is latched.
        if (busy()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = ev.getY();
                dragMode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == NONE) {
                    startDrag(ev.getY() - initialY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = NONE;
                break;
            default:
                break;
        }
        // Once a drag starts the gesture is taken from the child, and later events come to
        // onTouchEvent.
        return dragMode != NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (busy()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = ev.getY();
                dragMode = NONE;
                // true on DOWN keeps the rest of the gesture coming here when no child took it.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - initialY;
                if (dragMode == NONE) {
                    startDrag(dy);
                }
                if (dragMode == PULL) {
                    // Clamped at zero, so a finger back above its start gives 0, not a negative
                    // offset; dy 150 gives 75.
                    pullOffset = Math.max(0, (int) (dy * DRAG_RATE));
                    if (pullRefreshListener != null) {
                        pullRefreshListener.onPullDistance(pullOffset);
                        // With headerHeight 100, onPullEnable is false at 99 and true from 100.
                        pullRefreshListener.onPullEnable(pullOffset >= headerHeight);
                    }
                    requestLayout();
                } else if (dragMode == PUSH) {
                    pushOffset = Math.max(0, (int) (-dy * DRAG_RATE));
                    if (pushLoadMoreListener != null) {
                        pushLoadMoreListener.onPushDistance(pushOffset);
                        pushLoadMoreListener.onPushEnable(pushOffset >= footerHeight);
                    }
                    requestLayout();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // UP may latch a refresh or load; CANCEL always springs back.
                release(true);
                return true;
            case MotionEvent.ACTION_CANCEL:
                release(false);
                return true;
            default:
                return true;
        }
    }

    private void release(boolean up) {
        int mode = dragMode;
        // Cleared before any listener call, so the next gesture starts from NONE even if the
        // listener throws or relayouts.
        dragMode = NONE;
        if (mode == PULL) {
            // A pull released at 130 with headerHeight 100 snaps back to 100 and stays there;
            // requestLayout comes before onRefresh, so a listener calling setRefreshing(false) at
            // once leaves it closed.
            if (up && pullOffset >= headerHeight) {
                refreshing = true;
                pullOffset = headerHeight;
                requestLayout();
                if (pullRefreshListener != null) {
                    pullRefreshListener.onRefresh();
                }
                return;
            }
            // Short of the threshold, or cancelled: the header closes with no onRefresh, and
            // onPullEnable is not sent again.
            pullOffset = 0;
        } else if (mode == PUSH) {
            if (up && pushOffset >= footerHeight) {
                loadMore = true;
                pushOffset = footerHeight;
                requestLayout();
                if (pushLoadMoreListener != null) {
                    pushLoadMoreListener.onLoadMore();
                }
                return;
            }
            pushOffset = 0;
        }
        // Lays out the offsets reset above; a tap with no drag only relayouts the same positions.
        requestLayout();
    }
}
