package com.zenrinex.whome.component;

import com.zenrinex.whome.di.FeedbackModule;
import com.zenrinex.whome.mvp.ui.activity.FeedbackActivity;

import dagger.Component;

/**
 * Building needs a FeedbackModule and a com.jess.arms.a.a.a_2 dependency instance.
 */
@com.jess.arms.a.c.a_2
@Component(modules = FeedbackModule.class, dependencies = com.jess.arms.a.a.a_2.class)
public interface FeedbackComponent {
    void inject(FeedbackActivity activity);
}
