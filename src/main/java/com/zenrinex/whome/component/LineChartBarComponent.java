/*
 * Dagger component using ActivityScope for a fragment target: it wires LineChartBarModule bindings
 * and AppComponent objects into a LineChartBarFragment.
 */
package com.zenrinex.whome.component;

import com.zenrinex.whome.di.LineChartBarModule;
import com.zenrinex.whome.mvp.ui.fragment.LineChartBarFragment;

import dagger.Component;

/**
 * Building needs a LineChartBarModule and a com.jess.arms.di.component.AppComponent dependency instance.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = {LineChartBarModule.class}, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface LineChartBarComponent {
    // Fragments injected by one component share its scoped objects.
    void inject(LineChartBarFragment fragment);
}
