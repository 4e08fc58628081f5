package com.zenrinex.whome.base;

import com.jess.arms.mvp.b;

import dagger.g;

import javax.a.c;

/**
 * Fills BaseActivity.mPresenter from a provider. This class must stay in BaseActivity's package
 * because that field is protected.
 */
public final class ActivityMembersInjector<P extends b> implements g<BaseActivity<P>> {
    private final c<P> mPresenterProvider;

    public ActivityMembersInjector(c<P> presenterProvider) {
        mPresenterProvider = presenterProvider;
    }

    public static <P extends b> g<BaseActivity<P>> create(c<P> presenterProvider) {
        return new ActivityMembersInjector<>(presenterProvider);
    }

    @Override
    public void a(BaseActivity<P> instance) {
        // Each call fetches a presenter from the provider and overwrites the activity's field.
        injectPresenter(instance, this.mPresenterProvider.b());
    }

    public static <P extends b> void injectPresenter(BaseActivity<P> instance, P presenter) {
        instance.mPresenter = presenter;
    }

}
