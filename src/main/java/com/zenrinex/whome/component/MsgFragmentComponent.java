package com.zenrinex.whome.component;

import com.zenrinex.whome.di.MsgSystemModule;
import com.zenrinex.whome.mvp.ui.fragment.MsgAfterSalesFragment;
import com.zenrinex.whome.mvp.ui.fragment.MsgSystemFragment;

import dagger.Component;

/**
 * One component serves two fragment types, both drawing on MsgSystemModule's bindings.
 */
@com.jess.arms.a.c.a_2
@Component(modules = {MsgSystemModule.class}, dependencies = com.jess.arms.a.a.a_2.class)
public interface MsgFragmentComponent {

    void inject(MsgSystemFragment fragment);

    void inject(MsgAfterSalesFragment fragment);
}
