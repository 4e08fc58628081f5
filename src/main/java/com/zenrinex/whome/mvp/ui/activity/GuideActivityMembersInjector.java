/*
 * Gives a GuideActivity its presenter under Dagger's MembersInjector contract; create and the
 * constructor both just keep the provider for later.
 */
package com.zenrinex.whome.mvp.ui.activity;

import com.zenrinex.whome.base.ActivityMembersInjector;
import com.zenrinex.whome.mvp.presenter.GuidePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class GuideActivityMembersInjector implements MembersInjector<GuideActivity> {
  private final Provider<GuidePresenter> presenterProvider;

  public GuideActivityMembersInjector(Provider<GuidePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GuideActivity> create(Provider<GuidePresenter> presenterProvider) {
    return new GuideActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GuideActivity instance) {
    // Each injection asks the provider again, then lets the shared helper place the presenter on
    // the activity.
    ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
