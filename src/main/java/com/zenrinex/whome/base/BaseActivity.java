/*
 * Base activity that wires an MVP presenter, a lifecycle event stream and view binding into the
 * Android activity lifecycle. onCreate asks the subclass for a layout id, sets it (which also
 * tints the status bar), binds views, then always calls initData. onDestroy undoes the binding and
 * destroys the presenter. The presenter field is filled from outside by member injection, and a
 * per-activity cache is built from the app component on first request.
 */
package com.zenrinex.whome.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.base.delegate.IActivity;
import com.jess.arms.utils.ThirdViewUtil;
import com.jess.arms.mvp.IPresenter;
import com.zenrinex.whome.R;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity implements ActivityLifecycleable, IActivity {
    protected final String mClassName = getClass().getSimpleName();
    /**
     * BehaviorSubject replays the latest lifecycle event to each new subscriber, so late
     * subscribers still see the current state.
     */
    private final BehaviorSubject<ActivityEvent> mLifecycleSubject = BehaviorSubject.create();
    @javax.inject.Inject
    protected P mPresenter;
    private com.jess.arms.integration.cache.Cache<String, Object> mCache;
    private Unbinder mUnbinder;

    @Override
    @NonNull
    public synchronized com.jess.arms.integration.cache.Cache<String, Object> provideCache() {
        // Built on first use only; synchronized keeps two threads from building separate caches.
        if (mCache == null) {
            mCache = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(this).cacheFactory().build(com.jess.arms.integration.cache.CacheType.ACTIVITY_CACHE);
        }
        return mCache;
    }

    @Override
    @NonNull
    public final Subject<ActivityEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        View view = ThirdViewUtil.convertAutoView(name, context, attrs);
        // Falls back to normal inflation whenever the utility returns null for this tag.
        return view == null ? super.onCreateView(name, context, attrs) : view;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Status bar colouring runs after every setContentView call, so a subclass overriding
        // initStatusBar changes it for each layout set.
        initStatusBar();
    }

    public abstract int getLayoutId(Bundle savedInstanceState);

    protected void initStatusBar() {
        com.jaeger.library.StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary), 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            int layoutResID = getLayoutId(savedInstanceState);
            // A zero id skips both layout and view binding and leaves mUnbinder null; exceptions
            // here are only printed, so initData still runs.
            if (layoutResID != 0) {
                setContentView(layoutResID);
                mUnbinder = ButterKnife.bind(BaseActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding is skipped when no binding happened or ButterKnife returned its empty binder;
        // nulling the fields afterwards drops the references to views and presenter.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY)
            this.mUnbinder.unbind();
        this.mUnbinder = null;
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        this.mPresenter = null;
    }
}
