/*
 * Provides a LoginVerifyCodeActivity with its presenter under Dagger's MembersInjector contract;
 * the constructor and create only keep the provider, and no presenter is requested until
 * injectMembers runs.
 */
package com.zenrinex.whome.mvp.ui.activity;

import com.zenrinex.whome.base.ActivityMembersInjector;
import com.zenrinex.whome.mvp.presenter.LoginVerifyCodePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginVerifyCodeActivityMembersInjector implements MembersInjector<LoginVerifyCodeActivity> {
  private final Provider<LoginVerifyCodePresenter> presenterProvider;

  public LoginVerifyCodeActivityMembersInjector(Provider<LoginVerifyCodePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginVerifyCodeActivity> create(
      Provider<LoginVerifyCodePresenter> presenterProvider) {
    return new LoginVerifyCodeActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginVerifyCodeActivity instance) {
    // The presenter is fetched on each call and assigned by the shared helper, not here.
    ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
