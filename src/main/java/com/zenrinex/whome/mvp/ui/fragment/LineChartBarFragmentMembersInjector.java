/*
 * Gives a LineChartBarFragment its presenter: injectMembers takes one from the provider and passes
 * it to the base fragment's injector, which sets the field the base fragment reads.
 */
package com.zenrinex.whome.mvp.ui.fragment;

import com.zenrinex.whome.mvp.presenter.LineChartBarPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LineChartBarFragmentMembersInjector implements MembersInjector<LineChartBarFragment> {
  private final Provider<LineChartBarPresenter> presenterProvider;

  public LineChartBarFragmentMembersInjector(Provider<LineChartBarPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LineChartBarFragment> create(Provider<LineChartBarPresenter> presenterProvider) {
    return new LineChartBarFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LineChartBarFragment instance) {
    // A new get() per call means the provider's scope decides whether repeated injections share
    // one presenter.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
