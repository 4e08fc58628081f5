/*
 * Dagger component, scoped with ActivityScope though its target is a fragment, that wires
 * MsgSecurityModule bindings and AppComponent objects into a MsgSecurityFragment.
 */
package com.zenrinex.whome.component;

import com.zenrinex.whome.di.MsgSecurityModule;
import com.zenrinex.whome.mvp.ui.fragment.MsgSecurityFragment;

import dagger.Component;

/**
 * Building needs a MsgSecurityModule and a com.jess.arms.di.component.AppComponent dependency instance.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = {MsgSecurityModule.class}, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface MsgSecurityComponent {
    // Scoped objects are shared by fragments injected through one component.
    void inject(MsgSecurityFragment fragment);
}
