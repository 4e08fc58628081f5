package com.zenrinex.whome.component;

import com.zenrinex.whome.di.MsgSecurityModule;
import com.zenrinex.whome.mvp.ui.fragment.MsgSecurityFragment;

import dagger.Component;

/**
 * Building needs a MsgSecurityModule and a com.jess.arms.a.a.a_2 dependency instance.
 */
@com.jess.arms.a.c.a_2
@Component(modules = {MsgSecurityModule.class}, dependencies = com.jess.arms.a.a.a_2.class)
public interface MsgSecurityComponent {
    void inject(MsgSecurityFragment fragment);
}
