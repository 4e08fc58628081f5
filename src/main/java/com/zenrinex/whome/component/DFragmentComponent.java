/*
 * Activity-scoped component over DModule and AppComponent; DFragmentComponentImpl implements its
 * single inject for a DFragment.
 */
package com.zenrinex.whome.component;

import com.jess.arms.di.component.AppComponent;
import com.zenrinex.whome.di.DModule;
import com.zenrinex.whome.mvp.ui.fragment.DFragment;

import dagger.Component;

@com.jess.arms.di.scope.ActivityScope
@Component(modules = DModule.class, dependencies = AppComponent.class)
public interface DFragmentComponent {
    void inject(DFragment dFragment);
}
