/*
 * Dagger component, scoped with ActivityScope, that injects a MyQrCodeActivity from MyQrCodeModule
 * bindings and objects the AppComponent exposes.
 */
package com.zenrinex.whome.component;

import com.zenrinex.whome.di.MyQrCodeModule;
import com.zenrinex.whome.mvp.ui.activity.MyQrCodeActivity;

import dagger.Component;

/**
 * Building needs a MyQrCodeModule and a com.jess.arms.di.component.AppComponent dependency instance.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = MyQrCodeModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface MyQrCodeComponent {
    /**
     * Scoped objects live as long as the component instance.
     */
    void inject(MyQrCodeActivity activity);
}
