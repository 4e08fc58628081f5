/*
 * Injects a LoginActivity's presenter and an RxPermissions object under Dagger's MembersInjector
 * contract. The presenter goes through the shared base-class helper while the permissions object
 * is written to the rxPermissions field, and both providers are read on each injectMembers call,
 * presenter first.
 */
package com.zenrinex.whome.mvp.ui.activity;

import com.zenrinex.whome.base.ActivityMembersInjector;
import com.zenrinex.whome.mvp.presenter.LoginPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> presenterProvider;

  private final Provider<RxPermissions> permissionsProvider;

  public LoginActivityMembersInjector(Provider<LoginPresenter> presenterProvider,
      Provider<RxPermissions> permissionsProvider) {
    this.presenterProvider = presenterProvider;
    this.permissionsProvider = permissionsProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> presenterProvider,
      Provider<RxPermissions> permissionsProvider) {
    return new LoginActivityMembersInjector(presenterProvider, permissionsProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectPermissions(instance, permissionsProvider.get());
  }

  /**
   * Static, so it is usable without an injector instance; it assigns the field directly, so
   * rxPermissions must be reachable from this package, and it does no null check.
   */
  public static void injectPermissions(LoginActivity instance,
      RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
