/*
 * Supplies a MessageActivity with its presenter through Dagger's MembersInjector contract, holding
 * just a provider between calls.
 */
package com.zenrinex.whome.mvp.ui.activity;

import com.zenrinex.whome.base.ActivityMembersInjector;
import com.zenrinex.whome.mvp.presenter.MessagePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MessageActivityMembersInjector implements MembersInjector<MessageActivity> {
  private final Provider<MessagePresenter> presenterProvider;

  public MessageActivityMembersInjector(Provider<MessagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MessageActivity> create(Provider<MessagePresenter> presenterProvider) {
    return new MessageActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MessageActivity instance) {
    // A provider lookup happens on every injection; the presenter is placed on the activity by the
    // shared base-class helper.
    ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
