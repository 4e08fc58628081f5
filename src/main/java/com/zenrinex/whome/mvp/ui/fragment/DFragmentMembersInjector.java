/*
 * Gives a DFragment its presenter: each injectMembers call takes one presenter from the provider
 * and hands it to the base fragment's injector, which stores it on the fragment.
 */
package com.zenrinex.whome.mvp.ui.fragment;

import com.zenrinex.whome.mvp.presenter.DPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DFragmentMembersInjector implements MembersInjector<DFragment> {
  private final Provider<DPresenter> presenterProvider;

  public DFragmentMembersInjector(Provider<DPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DFragment> create(Provider<DPresenter> presenterProvider) {
    return new DFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DFragment instance) {
    // Provider.get() runs on every injection, so whether fragments share a presenter depends on
    // how the provider is scoped.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
