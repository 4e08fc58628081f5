/*
 * Supplies a FeedbackActivity with its presenter through Dagger's MembersInjector contract, and
 * leaves the actual assignment to the shared ActivityMembersInjector helper.
 */
package com.zenrinex.whome.mvp.ui.activity;

import com.zenrinex.whome.base.ActivityMembersInjector;
import com.zenrinex.whome.mvp.presenter.FeedbackPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class FeedbackActivityMembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<FeedbackPresenter> presenterProvider;

  public FeedbackActivityMembersInjector(Provider<FeedbackPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedbackActivity> create(Provider<FeedbackPresenter> presenterProvider) {
    return new FeedbackActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    // The provider is queried here, on each call, so its scoping decides whether two activities
    // get the same presenter.
    ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
