/*
 * Injects the presenter into a HomeAddActivity via Dagger's MembersInjector; the provider is held
 * until injectMembers runs, so nothing is built at construction.
 */
package com.zenrinex.whome.mvp.ui.activity;

import com.zenrinex.whome.base.ActivityMembersInjector;
import com.zenrinex.whome.mvp.presenter.HomeAddPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeAddActivityMembersInjector implements MembersInjector<HomeAddActivity> {
  private final Provider<HomeAddPresenter> presenterProvider;

  public HomeAddActivityMembersInjector(Provider<HomeAddPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeAddActivity> create(Provider<HomeAddPresenter> presenterProvider) {
    return new HomeAddActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeAddActivity instance) {
    // The assignment happens inside the shared helper, which keeps presenter wiring in one place
    // for the activities that call it.
    ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
