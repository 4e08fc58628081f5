/*
 * ViewPager image carousel. A list of BannerItem models feeds an inner PagerAdapter that builds
 * page views on demand, and an optional BannerIndicator and BannerEventListener receive page,
 * click and creation callbacks. In infinite mode the list is padded with a copy of the last item
 * in front and a copy of the first item at the end. When scrolling settles on a copy, the pager
 * jumps without animation to the matching real page. While polling, a Handler advances one page
 * every 3 seconds; a touch down pauses this and an up or cancel resumes it. Flags such as infinite
 * mode should be set before items are supplied, since the list is shaped when the items are set.
 */
package com.zenrinex.whome.mvp.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrinex.whome.app.utils.ImageLoader;
import com.zenrinex.whome.app.utils.ResourceUtils;
import com.zenrinex.whome.app.utils.UiUtils;

import java.util.ArrayList;

/**
 * 轮播图布局
 */
public class BannerLayout extends ViewPager implements View.OnClickListener {
    /**
     * Created on the thread that constructs the view, so the polling runnable runs on that thread.
     */
    private final Handler handler = new Handler();
    /**
     * Indexed by pager position. In infinite mode the list includes both buffer copies, so model
     * index = pager index - 1.
     */
    private final ArrayList<BannerItem> items = new ArrayList<>();

    /**
     * 默认图片资源id
     */
    private int defaultImageId = 0;
    /**
     * 自定义子项布局id；0：表示使用默认显示图片的ImageView作为子项；
     */
    private int itemLayoutId = 0;

    /**
     * 自动轮播的时间配置（毫秒）
     */
    private final static int POLL_INTERVAL_MS = 3000;
    /**
     * 前后的轮播缓存数量
     */
    private final static int BUFFER_COUNT = 2;
    /**
     * 是否自动轮播
     */
    private boolean pollEnabled = false;
    /**
     * 标记是否在轮播中
     */
    private boolean polling = false;
    /**
     * 是否启用无限轮播机制
     */
    private boolean infiniteEnabled = false;
    /**
     * 标记外部加载图片
     */
    private boolean loadImageExternEnabled = false;
    /**
     * 指示器
     */
    private BannerIndicator indicator = null;
    /**
     * 适配器，真正的实现
     */
    private BannerPagerAdapter adapter = null;

    /**
     * 轮播线程
     */
    private final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            // Advances one page, then reposts itself, so the loop runs until stopPolling removes
            // the callback.
            advanceToNext();
            handler.postDelayed(this, POLL_INTERVAL_MS);
        }
    };

    /**
     *  视图事件监听器
     */
    private BannerEventListener eventListener = null;

    /**
     * 页数改变监听器
     */
    private final OnPageChangeListener pageChangeListener = new OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
            // 无限轮播机制
            if (infiniteEnabled) {
                // Jumps only once the scroll is idle, so the swap is not seen mid-animation. With
                // C',A,B,C,A' (count 5), resting on 0 jumps to 3 and resting on 4 jumps to 1.
                if (state == SCROLL_STATE_IDLE) {
                    int index = getCurrentItem();
                    int count = getAdapter().getCount();

                    if (index == 0) {
                        int position = count - BUFFER_COUNT;
                        setCurrentItem(position, false);
                    } else if (index == (count - 1))
                        setCurrentItem(1, false);
                }
            }

            // 可能还有指示器
            if (indicator != null)
                indicator.onPageScrollStateChanged(state);

            // 启用事件回调
            if (eventListener != null) {
                // Runs on every scroll state change, not only on a new selection, and passes the
                // pager position, which in infinite mode includes the leading buffer page.
                int position = getCurrentItem();
                eventListener.onItemSelected(items.get(position), position);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (indicator != null)
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            if (indicator != null)
                indicator.onPageSelected(position);
        }
    };


    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BannerLayout(Context context) {
        this(context, null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN, UP and CANCEL affect polling, and only when auto-play is enabled. The
        // polling flag keeps repeated events from restarting the timer.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 按下时停止轮播
                if (pollEnabled && polling)
                    stopPolling();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 抬起或取消时恢复轮播
                if (pollEnabled && !polling)
                    startPolling();
                break;
        }

        // The event is always passed on, so swiping between pages still works while polling is
        // paused.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {
        // The tag set in instantiateItem holds the pager position. The listener receives it
        // shifted by one in infinite mode, so tapping pager position 1 (A in C',A,B,C,A') reports
        // 0.
        int position = UiUtils.getTagInt(v);
        int modelPosition = infiniteEnabled ? (position - 1) : position;
        BannerItem item = items.get(position);

        if (eventListener != null)
            eventListener.onItemClick(item, modelPosition);
    }

    public void setDefaultImageId(int id) {
        this.defaultImageId = id;
    }

    public void setBannerItemLayoutId(int id) {
        this.itemLayoutId = id;
    }

    public void setPollEnabled(boolean enabled) {
        this.pollEnabled = enabled;
    }

    public void setLoadImageExternEnabled(boolean enabled) {
        this.loadImageExternEnabled = enabled;
    }

    public boolean isInfiniteEnabled() {
        return infiniteEnabled;
    }

    public void setInfiniteEnabled(boolean enabled) {
        this.infiniteEnabled = enabled;
    }

    public void setEventListener(BannerEventListener listener) {
        this.eventListener = listener;
    }

    public void setBannerIndicator(BannerIndicator bannerIndicator) {
        this.indicator = bannerIndicator;
        // The link goes both ways because the indicator asks this layout for page counts and the
        // infinite flag.
        indicator.setBannerLayout(this);
    }

    public void setSingleItem(BannerItem item) {
        items.clear();

        // The single item is wrapped in two copies so the list has the same shape as in setItems.
        // getItemCount(false) is then 1, so polling never schedules for it.
        if (infiniteEnabled) {
            items.add(new BannerItem(item));
            items.add(item);
            items.add(new BannerItem(item));
        } else
            items.add(item);

        notifyDataChanged();

        if (polling)
            stopPolling();
    }

    /**
     * Infinite mode builds [copy of last, items..., copy of first] and starts at index 1: A,B,C
     * becomes C',A,B,C,A'. An empty collection leaves the list empty and still notifies the
     * adapter.
     */
    public void setItems(ArrayList<BannerItem> collection) {
        int count = collection.size();
        items.clear();

        if (count > 0) {
            if (infiniteEnabled) {
                items.add(new BannerItem(collection.get(count - 1)));
                items.addAll(collection);
                items.add(new BannerItem(collection.get(0)));

                notifyDataChanged();
                // Called after notifying the adapter, so page 1 already exists when the pager
                // moves to it.
                setCurrentItem(1);      // 设置到第二个元素
            } else {
                items.addAll(collection);

                notifyDataChanged();
                setCurrentItem(0);
            }
        } else
            notifyDataChanged();

        // Restarts the timer when polling was on, which also resets the wait to a full interval.
        if (polling)
            startPolling();
    }

    public void clearItems() {
        // Only empties the list. The adapter and indicator learn of this only at the next
        // notifyDataChanged.
        items.clear();
    }

    /**
     * all=true gives the pager page count; false leaves out the two buffer pages in infinite mode,
     * so C',A,B,C,A' gives 5 or 3.
     */
    public int getItemCount(boolean all) {
        if (infiniteEnabled)
            return (all ? items.size() : items.size() - BUFFER_COUNT);
        else
            return items.size();
    }

    public void notifyDataChanged() {
        // The indicator's measured width depends on the page count, so it is re-laid out before
        // the pages change.
        if (indicator != null)
            indicator.requestLayout();

        getAdapter().notifyDataSetChanged();
    }

    public void startPolling() {
        // The flag is set even when there are too few pages, so a later setItems with more pages
        // starts the timer.
        polling = true;
        if (getItemCount(false) > 1) {
            // Removing first keeps repeated calls from stacking several runnables.
            handler.removeCallbacks(pollRunnable);
            handler.postDelayed(pollRunnable, POLL_INTERVAL_MS);
        }
    }

    public void stopPolling() {
        polling = false;
        handler.removeCallbacks(pollRunnable);
    }

    public boolean isPolling() {
        return this.polling;
    }

    /**
     * 初始化控件
     */
    private void init() {
        adapter = new BannerPagerAdapter();
        setAdapter(adapter);
        // The listener is registered once here and relays page events to the indicator and event
        // listener for the view's whole life.
        addOnPageChangeListener(pageChangeListener);
    }

    /**
     * 进入下一个元素
     */
    private void advanceToNext() {
        if (adapter.getCount() > 1)
            setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
    }

    /**
     *  真正实现轮播功能的类
     */
    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            BannerItem item = items.get(position);
            TextView textView = null;
            ImageView imageView = null;

            // A caller-supplied cachedView is used as is, skipping inflation, text and image
            // binding and the click listener. Otherwise a fresh view is built each time the page
            // is instantiated.
            if (item.cachedView == null) {
                if (itemLayoutId != 0) {
                    item.view = ResourceUtils.inflateLayoutById(getContext(), itemLayoutId);
                    // Both child views are looked up by resource name; either may be absent, and
                    // is then skipped below.
                    textView = (TextView) ResourceUtils.findViewByName(item.view, "sky_banner_text");
                    imageView = (ImageView) ResourceUtils.findViewByName(item.view, "sky_banner_image");

                    if (eventListener != null) {
                        eventListener.onItemCreated(item, position, (View) item.view);
                    }
                } else {
                    // The root of the default layout is cast to ImageView.
                    item.view = ResourceUtils.inflateLayoutByName(getContext(), "sky_banner_item");
                    imageView = (ImageView) item.view;
                }

                if (textView != null)
                    textView.setText(item.title);

                if (imageView != null) {
                    // A URL takes priority over a resource id. With external loading on but no
                    // listener, the image is left empty.
                    if (item.imageUrl != null) {
                        if (loadImageExternEnabled) {
                            // 由外部加载图片
                            if (eventListener != null)
                                eventListener.onItemImageLoad(item, position, imageView);
                        } else {
                            ImageLoader.loadImage(imageView, item.imageUrl, defaultImageId);
                        }
                    } else if (item.imageResId != 0) {
                        imageView.setImageResource(item.imageResId);
                    }
                }

                item.view.setOnClickListener(BannerLayout.this);
            } else
                item.view = item.cachedView;

            // Records the pager position on the view, which onClick reads back.
            UiUtils.setTagInt(item.view, position);

            container.addView(item.view);
            return item.view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page view itself is removed, because the list may have been replaced before the
            // pager destroys old pages.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page is reported as changed, so notifyDataSetChanged rebuilds all pages and a
            // replaced list shows up.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page object returned by instantiateItem is the view itself.
            return object == view;
        }
    }

    /**
     * 轮播图Item
     */
    public static class BannerItem {
        public int imageResId = 0;
        public String imageUrl = null;
        public String title = null;
        public Object tag = null;
        /**
         * 复用已有的子视图
         */
        public View cachedView = null;

        /**
         * The view built for this item's current page; reassigned each time the page is
         * instantiated.
         */
        private View view = null;

        public BannerItem() {
            super();
        }

        /**
         * Copies only the image fields and the title. tag, cachedView and view stay unset, so
         * buffer copies build their own page views.
         */
        public BannerItem(BannerItem anotherItem) {
            this.imageResId = anotherItem.imageResId;
            this.imageUrl = anotherItem.imageUrl;
            this.title = anotherItem.title;
        }
    }

    /**
     * 轮播图事件接口
     */
    public interface BannerEventListener {
        void onItemSelected(BannerItem item, int position);

        void onItemClick(BannerItem item, int position);
        void onItemCreated(BannerItem item, int position, View childView);
        void onItemImageLoad(BannerItem item, int position, ImageView imageView);
    }
}
