/*
 * Gives a WFragment its presenter: injectMembers takes one WPresenter from the provider and passes
 * it to the base fragment's injector, which assigns it.
 */
package com.zenrinex.whome.mvp.ui.fragment;

import com.zenrinex.whome.mvp.presenter.WPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WFragmentMembersInjector implements MembersInjector<WFragment> {
  private final Provider<WPresenter> presenterProvider;

  public WFragmentMembersInjector(Provider<WPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WFragment> create(Provider<WPresenter> presenterProvider) {
    return new WFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WFragment instance) {
    // get() runs per injection, so the provider's scope decides whether the presenter is shared.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
