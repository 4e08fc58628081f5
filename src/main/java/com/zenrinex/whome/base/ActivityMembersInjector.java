/*
 * Assigns a presenter to a BaseActivity's mPresenter field for Dagger: injectMembers pulls one
 * presenter from the provider held since construction and hands it to the static injectPresenter,
 * which does the plain field write.
 */
package com.zenrinex.whome.base;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityMembersInjector<P extends IPresenter> implements MembersInjector<BaseActivity<P>> {
    private final Provider<P> mPresenterProvider;

    public ActivityMembersInjector(Provider<P> presenterProvider) {
        mPresenterProvider = presenterProvider;
    }

    public static <P extends IPresenter> MembersInjector<BaseActivity<P>> create(Provider<P> presenterProvider) {
        return new ActivityMembersInjector<>(presenterProvider);
    }

    @Override
    public void injectMembers(BaseActivity<P> instance) {
        // One provider get per injection; the activity keeps whatever instance this returns.
        injectPresenter(instance, this.mPresenterProvider.get());
    }

    public static <P extends IPresenter> void injectPresenter(BaseActivity<P> instance, P presenter) {
        instance.mPresenter = presenter;
    }

}
