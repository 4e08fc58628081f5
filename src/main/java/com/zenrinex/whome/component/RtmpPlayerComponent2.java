package com.zenrinex.whome.component;

import com.zenrinex.whome.di.RtmpPlayerModule;
import com.zenrinex.whome.mvp.ui.activity.RtmpPlayerActivity;

import dagger.Component;

/**
 * Building needs a RtmpPlayerModule and a com.jess.arms.a.a.a_2 dependency instance.
 */
@com.jess.arms.a.c.a_2
@Component(modules = RtmpPlayerModule.class, dependencies = com.jess.arms.a.a.a_2.class)
public interface RtmpPlayerComponent2 {
    void inject(RtmpPlayerActivity activity);
}
