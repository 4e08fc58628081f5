/*
 * Dagger component for two message fragments. One MsgSystemModule and the AppComponent feed both
 * inject overloads, which are chosen at compile time by argument type.
 */
package com.zenrinex.whome.component;

import com.zenrinex.whome.di.MsgSystemModule;
import com.zenrinex.whome.mvp.ui.fragment.MsgAfterSalesFragment;
import com.zenrinex.whome.mvp.ui.fragment.MsgSystemFragment;

import dagger.Component;

@com.jess.arms.di.scope.ActivityScope
@Component(modules = {MsgSystemModule.class}, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface MsgFragmentComponent {

    // With one component instance, scoped bindings are shared across both fragment types.
    void inject(MsgSystemFragment fragment);

    void inject(MsgAfterSalesFragment fragment);
}
