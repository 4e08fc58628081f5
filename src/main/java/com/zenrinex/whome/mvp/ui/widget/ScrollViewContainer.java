/*
 * Stacks two child views vertically and moves both together by one shared offset, from 0 (first
 * child fully shown) to minus the container height (second child fully shown). Touch listeners on
 * the two children record whether the first is scrolled to its bottom or the second to its top. On
 * each move, dispatchTouchEvent reads those flags to decide whether the finger drags the offset,
 * then requests layout so onLayout repositions the children. On release between the two ends, a
 * direction is picked from speed or position, and a Timer-driven ticker posts to a Handler that
 * steps the offset until it snaps to an end. Both children must be ScrollViews, since the
 * listeners cast them.
 */
package com.zenrinex.whome.mvp.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 两个 ScrollView 上下滚动切换的 container，上下滚动距离为 container 的整个高度
 * 注意这个类没有 ScrollView，而是需要在布局文件中自己加入两个 ScrollView
 * 松手时滑动超过一半或速度较快，则自动向上或者向下滑动（加动画）
 */
public class ScrollViewContainer extends RelativeLayout {

    private int viewWidth; // 整个 container 的宽度
    /**
     * Kept between 0 and -getHeight() by the clamps in the move handling and in the tick handler.
     */
    private float offsetY; // Y 轴的偏移距离，第一个 View 向上收起时为负

    /**
     * Y of the previous move in this container's coordinates; the offset moves by the difference
     * between it and the current move's Y.
     */
    private float lastTouchY;

    /**
     * Becomes 1 only when the offset reaches -getHeight() and 0 when it reaches 0; it picks which
     * drag branch applies and gates both children's flags.
     */
    private int currentViewIndex = 0;

    private View firstView;
    private View secondView;
    /**
     * Only a value of exactly 0 lets a move shift the offset. One unhandled move raises it to 1
     * and blocks dragging until the next ACTION_DOWN, while the -1 from a second finger is raised
     * back to 0 by the next unhandled move.
     */
    private int ignoredMoves; // 没有由自己处理的 move 事件个数，多指触摸时为 -1
    private VelocityTracker velocityTracker;

    private OnScrollChangeListener scrollChangeListener;

    /**
     * Drives the settle animation by posting to tickHandler every 2 ms while running.
     */
    private ScrollTicker ticker;
    boolean showHint = true; // 提示手势

    public static final int TARGET_SECOND = 0;
    public static final int TARGET_FIRST = 1;
    public static final int TARGET_IDLE = 2;

    public static final float SCROLL_STEP = 8.5f; // 滑动动画每次滑动距离

    /**
     * Set on release and reset to TARGET_IDLE by the tick handler when an end is reached; a
     * non-idle value makes onAttachedToWindow restart the ticker.
     */
    private int targetState = TARGET_IDLE;
    private boolean initialized = false;

    public ScrollViewContainer(Context context) {
        super(context);
        initTicker();
    }

    public ScrollViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTicker();
    }

    public ScrollViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTicker();
    }

    private void initTicker() {
        // tickHandler is a field initializer, which runs before any constructor body, so it is
        // already assigned here.
        ticker = new ScrollTicker(tickHandler);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The tracker is recycled and nulled after a release that starts a settle, so a
                // new one is obtained here; otherwise the old one is cleared and reused.
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                } else {
                    velocityTracker.clear();
                }
                lastTouchY = ev.getY();
                velocityTracker.addMovement(ev);
                ignoredMoves = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                velocityTracker.addMovement(ev);
                break;
            case MotionEvent.ACTION_UP:
                lastTouchY = ev.getY();
                velocityTracker.addMovement(ev);
                // With 700 as the unit the velocity is in pixels per 700 ms, the scale the 500
                // threshold below is compared in.
                velocityTracker.computeCurrentVelocity(700);
                float velocityY = velocityTracker.getYVelocity();
                // At exactly 0 or -getHeight() there is nothing to settle. In between, with height
                // 1000 and offset -600 released slowly, -600 <= -500 picks TARGET_SECOND, while a
                // fast upward fling (negative velocity) picks it regardless of position;
                // -getHeight()/2 is integer division.
                if (offsetY != 0f && offsetY != -getHeight()) {
                    // 选择滚动的view
                    if (Math.abs(velocityY) < 500) {
                        // 滑动速度不快
                        if (offsetY <= -getHeight() / 2) {
                            // 滑动超出一半，向上滚动到第二个View
                            targetState = TARGET_SECOND;
                        } else if (offsetY > -getHeight() / 2) {
                            // 滑动未超出一半，向下滚动回第一个View
                            targetState = TARGET_FIRST;
                        }
                    } else if (velocityY < 0) {
                        // 滑动速度快，决定滚动方向
                        targetState = TARGET_SECOND;
                    } else {
                        targetState = TARGET_FIRST;
                    }
                    // Starting again cancels any settle in progress, so a new release takes over
                    // from the current offset.
                    ticker.start(2L);
                    try {
                        velocityTracker.recycle(); // 回收速率追踪器
                        velocityTracker = null;
                    } catch (Exception ioex) {
                        ioex.printStackTrace();
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // 出现两个手指事件，不移动，后面处理 ACTION_MOVE 事件的时候，通过 ignoredMoves 判断
                ignoredMoves = -1;
                break;
            default:
                break;
        }

        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // 上下滑动时，向当前View滚动
            if (firstViewAtBottom && currentViewIndex == 0 && ignoredMoves == 0) {
                // View 0 向上滑动，可能导致 View 1 显示出来
                offsetY += ev.getY() - lastTouchY;
                if (offsetY > 0) {
                    offsetY = 0; // 此时第一个View已经全部展开
                    currentViewIndex = 0;
                } else if (offsetY < -getHeight()) {
                    offsetY = -getHeight();
                    currentViewIndex = 1;
                    if (showHint) {
                        showHint = false; // 关闭提示动画
                    }
                }
                // Once the first view is more than 8 px out of place, the event is turned into
                // ACTION_CANCEL before it is passed on, so the child ScrollView stops scrolling by
                // itself while the container moves.
                if (offsetY < -8) {
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
            } else if (secondViewAtTop && currentViewIndex == 1 && ignoredMoves == 0) {
                // View 1 向下滑动，拉出 View 0
                offsetY += ev.getY() - lastTouchY;
                if (offsetY < -getHeight()) {
                    offsetY = -getHeight();
                    currentViewIndex = 1;
                } else if (offsetY > 0) {
                    offsetY = 0;
                    currentViewIndex = 0;
                }
                // Mirror of the check above: cancel for the children once the second view sits
                // more than 8 px below the top, that is, offset above 8 - height.
                if (offsetY > 8 - this.getHeight()) {
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
            } else {
                ignoredMoves++;
            }
            // Updated on every move, handled or not, so each delta is measured from the previous
            // event only.
            lastTouchY = ev.getY();
            // onLayout reads offsetY, so layout must run for the new offset to show.
            requestLayout();
        }
        super.dispatchTouchEvent(ev);

        return true; // 始终消费 touch 事件
    }

    /**
     * Both flags are written by the children's touch listeners during super.dispatchTouchEvent, so
     * a move is judged with the values left by the previous event the child received.
     */
    private boolean firstViewAtBottom; // 第一个View在底部，再向上滑动会导致第二个View进入
    private boolean secondViewAtTop; // 第二个View在顶部，再滑动会拉出第一个View

    private final View.OnTouchListener firstViewTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            ScrollView sv = (ScrollView) v;
            int scrollY = sv.getScrollY();
            // outH is the content child's height and innerH the ScrollView's own; scrollY equals
            // their difference exactly when scrolled to the end.
            int outH = sv.getChildAt(0).getMeasuredHeight();
            int innerH = sv.getMeasuredHeight();
            // 滚动到底部，滚动偏移量 == 子View高度 - 容器高度
            firstViewAtBottom = scrollY == outH - innerH && currentViewIndex == 0;

            // Returning false leaves the event to the ScrollView's normal handling.
            return false;
        }
    };

    private final View.OnTouchListener secondViewTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            ScrollView sv = (ScrollView) v;
            int scrollY = sv.getScrollY();
            // True only while the second view is scrolled to its top and is the current one, so a
            // downward drag can pull the first view back.
            secondViewAtTop = scrollY == 0 && currentViewIndex == 1;
            return false;
        }
    };

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // RelativeLayout rules are ignored: the first child's top sits at offsetY and the second
        // starts right under it. With a child height of 1000 and offset -300, the first spans -300
        // to 700 and the second starts at 700.
        firstView.layout(0, (int) offsetY, viewWidth, firstView.getMeasuredHeight() + (int) offsetY);
        secondView.layout(0, firstView.getMeasuredHeight() + (int) offsetY, viewWidth, firstView.getMeasuredHeight() + (int) offsetY + secondView.getMeasuredHeight());
        // Called on every layout pass, so the listener sees each drag step and each tick.
        if (scrollChangeListener != null) {
            scrollChangeListener.onOffsetChanged(offsetY);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!initialized) {
            initialized = true;
            // Width and children are read only on the first measure; later size or child changes
            // are not picked up.
            viewWidth = getMeasuredWidth();

            // Expects at least two children in layout order, the first shown on top.
            firstView = getChildAt(0);
            secondView = getChildAt(1);
            secondView.setOnTouchListener(secondViewTouchListener);
            firstView.setOnTouchListener(firstViewTouchListener);
        }
    }

    public void setScrollChangeListener(OnScrollChangeListener l) {
        this.scrollChangeListener = l;
    }

    public static interface OnScrollChangeListener {

        public void onOffsetChanged(float offsetY);
    }

    public int getCurrentViewIndex() {
        return currentViewIndex;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching stops the timer, so an unfinished settle resumes here.
        if (targetState != TARGET_IDLE) {
            ticker.start(2L);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        ticker.stop();
        super.onDetachedFromWindow();
    }

    /** 计时器 */
    class ScrollTicker {
        private final Handler handler;
        private Timer timer;
        private TickTask task;

        public ScrollTicker(Handler handler) {
            this.handler = handler;
            this.timer = new Timer();
        }

        /**
         * Cancels any current task first so only one task posts ticks; a cancelled Timer cannot
         * schedule again, hence the new Timer after stop.
         */
        public void start(long rate) {
            if (task != null) {
                task.cancel();
                task = null;
            }
            task = new TickTask(handler);
            if (timer == null) {
                timer = new Timer();
            }
            // First tick immediately, then one every rate milliseconds.
            timer.schedule(task, 0, rate);
        }

        public void stop() {
            if (task != null) {
                task.cancel();
                task = null;
            }
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }

        class TickTask extends TimerTask {
            private final Handler handler;

            public TickTask(Handler handler) {
                this.handler = handler;
            }

            @Override
            public void run() {
                // Runs on the Timer thread; sending a message hands the step to tickHandler's
                // thread, where the view may be changed.
                handler.obtainMessage().sendToTarget();
            }
        }
    }

    /**
     * Created with no Looper argument, so it handles messages on the thread that constructed the
     * view. Each tick moves the offset SCROLL_STEP toward the target: from -400 toward
     * TARGET_FIRST, 47 ticks reach -0.5 and the 48th gives 8, clamped to 0, roughly 96 ms at 2 ms
     * per tick.
     */
    private final Handler tickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (offsetY != 0) {
                if (targetState == TARGET_SECOND) {
                    // 向上滚动
                    offsetY -= SCROLL_STEP;
                    if (offsetY <= -getHeight()) {
                        offsetY = -getHeight();
                        targetState = TARGET_IDLE;
                        currentViewIndex = 1;
                        if (showHint) {
                            showHint = false; // 关闭提示动画
                        }
                    }
                } else if (targetState == TARGET_FIRST) {
                    // 向下滚动
                    offsetY += SCROLL_STEP;
                    if (offsetY >= 0) {
                        offsetY = 0;
                        targetState = TARGET_IDLE;
                        currentViewIndex = 0;
                    }
                } else {
                    // Reached on the tick after the offset settles at -getHeight() with the target
                    // back to idle.
                    ticker.stop(); // 分页完毕，停止计时器
                }
            } else if (targetState == TARGET_IDLE) {
                ticker.stop(); // 已回到第一个View，停止计时器
            }
            requestLayout();
        }
    };
}
