// Stand-in for MVPArms (me.jessyan:arms) IActivity: the hooks the framework calls on an activity (the layout hook is the base class's own).
package com.jess.arms.base.delegate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.cache.Cache;

public interface IActivity {
    @NonNull
    Cache<String, Object> provideCache();

    void setupActivityComponent(@NonNull AppComponent appComponent);

    boolean useEventBus();

    boolean useFragment();

    void initData(@Nullable Bundle savedInstanceState);
}
