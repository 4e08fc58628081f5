/*
 * Activity-scoped component over WModule and AppComponent whose only method injects a WFragment.
 */
package com.zenrinex.whome.component;

import com.jess.arms.di.component.AppComponent;
import com.zenrinex.whome.di.WModule;
import com.zenrinex.whome.mvp.ui.fragment.WFragment;

import dagger.Component;

@com.jess.arms.di.scope.ActivityScope
@Component(modules = WModule.class, dependencies = AppComponent.class)
public interface WFragmentComponent {
    void inject(WFragment wFragment);
}
