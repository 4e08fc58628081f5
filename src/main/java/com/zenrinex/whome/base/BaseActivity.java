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

import com.jess.arms.b.b.d;
import com.jess.arms.base.a.h;
import com.jess.arms.c.k;
import com.jess.arms.mvp.b;
import com.zenrinex.whome.R;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

public abstract class BaseActivity<P extends b> extends AppCompatActivity implements d, h {
    protected final String mClassName = getClass().getSimpleName();
    /**
     * A BehaviorSubject replays the most recent lifecycle event to each new subscriber, so late
     * subscribers still see the current state.
     */
    private final BehaviorSubject<ActivityEvent> mLifecycleSubject = BehaviorSubject.create();
    @javax.a.a_2
    protected P mPresenter;
    private com.jess.arms.b.a.a_2<String, Object> mCache;
    private Unbinder mUnbinder;

    @Override
    @NonNull
    public synchronized com.jess.arms.b.a.a_2<String, Object> g_() {
        // Built lazily on first use; the method is synchronized so concurrent callers share one
        // instance.
        if (mCache == null) {
            mCache = com.jess.arms.c.a_2.d(this).j().a(com.jess.arms.b.a.b.i);
        }
        return mCache;
    }

    @Override
    @NonNull
    public final Subject<ActivityEvent> b() {
        return mLifecycleSubject;
    }

    @Override
    public boolean d_() {
        return true;
    }

    @Override
    public boolean e_() {
        return true;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // A null result falls back to the platform's own view inflation.
        View view = k.a(name, context, attrs);
        return view == null ? super.onCreateView(name, context, attrs) : view;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every layout set through this method also gets the status bar styling, so subclasses
        // never need to call initStatusBar themselves.
        initStatusBar();
    }

    /**
     * Subclasses can override this to change or skip the status bar color.
     */
    protected void initStatusBar() {
        com.jaeger.library.StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary), 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // A result of 0 skips both setContentView and view binding, so mUnbinder stays null.
            int layoutResID = a(savedInstanceState);
            if (layoutResID != 0) {
                setContentView(layoutResID);
                // Binding must follow setContentView because the views have to exist before they
                // can be bound.
                mUnbinder = ButterKnife.bind(BaseActivity.this);
            }
        } catch (Exception e) {
            // Layout or binding failures are only printed, so b(savedInstanceState) below still
            // runs.
            e.printStackTrace();
        }
        b(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both a null and an EMPTY unbinder skip the unbind call.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY)
            this.mUnbinder.unbind();
        this.mUnbinder = null;
        if (mPresenter != null) {
            mPresenter.b();
        }
        // Cleared after b() so the destroyed activity no longer holds the presenter.
        this.mPresenter = null;
    }
}
