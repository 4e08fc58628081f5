// Stand-in for MVPArms (me.jessyan:arms) ActivityLifecycle: the framework's work around every activity's lifecycle.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.jess.arms.base.delegate.IActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.simple.eventbus.EventBus;

import java.util.List;

/**
 * onActivityCreated runs inside the activity's super.onCreate, so an IActivity gets its
 * component set up (and is registered on the EventBus) before its own onCreate body continues.
 */
public class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    private final AppManager mAppManager;
    private final AppComponent mAppComponent;
    private final FragmentManager.FragmentLifecycleCallbacks mFragmentLifecycle;
    private final List<FragmentManager.FragmentLifecycleCallbacks> mExtraFragmentLifecycles;

    public ActivityLifecycle(AppManager appManager, AppComponent appComponent,
                             List<FragmentManager.FragmentLifecycleCallbacks> extraFragmentLifecycles) {
        this.mAppManager = appManager;
        this.mAppComponent = appComponent;
        this.mFragmentLifecycle = new FragmentLifecycle(appComponent);
        this.mExtraFragmentLifecycles = extraFragmentLifecycles;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mAppManager.addActivity(activity);
        boolean useFragment = true;
        if (activity instanceof IActivity) {
            IActivity iActivity = (IActivity) activity;
            if (iActivity.useEventBus()) {
                EventBus.getDefault().register(activity);
            }
            iActivity.setupActivityComponent(mAppComponent);
            useFragment = iActivity.useFragment();
        }
        if (activity instanceof FragmentActivity && useFragment) {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            fm.registerFragmentLifecycleCallbacks(mFragmentLifecycle, true);
            for (FragmentManager.FragmentLifecycleCallbacks callbacks : mExtraFragmentLifecycles) {
                fm.registerFragmentLifecycleCallbacks(callbacks, true);
            }
        }
        emit(activity, ActivityEvent.CREATE);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        emit(activity, ActivityEvent.START);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mAppManager.setCurrentActivity(activity);
        emit(activity, ActivityEvent.RESUME);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        emit(activity, ActivityEvent.PAUSE);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (mAppManager.getCurrentActivity() == activity) {
            mAppManager.setCurrentActivity(null);
        }
        emit(activity, ActivityEvent.STOP);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mAppManager.removeActivity(activity);
        if (activity instanceof IActivity && ((IActivity) activity).useEventBus()) {
            EventBus.getDefault().unregister(activity);
        }
        emit(activity, ActivityEvent.DESTROY);
    }

    private static void emit(Activity activity, ActivityEvent event) {
        if (activity instanceof ActivityLifecycleable) {
            ((ActivityLifecycleable) activity).provideLifecycleSubject().onNext(event);
        }
    }
}
