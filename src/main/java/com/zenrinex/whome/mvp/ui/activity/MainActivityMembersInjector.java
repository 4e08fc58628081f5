/*
 * Wires a MainActivity with its presenter and an RxPermissions instance following Dagger's
 * MembersInjector contract. injectMembers pulls one value from each stored provider, hands the
 * presenter to the shared helper and then sets rxPermissions.
 */
package com.zenrinex.whome.mvp.ui.activity;

import com.zenrinex.whome.base.ActivityMembersInjector;
import com.zenrinex.whome.mvp.presenter.MainPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> presenterProvider;

  private final Provider<RxPermissions> permissionsProvider;

  public MainActivityMembersInjector(Provider<MainPresenter> presenterProvider,
      Provider<RxPermissions> permissionsProvider) {
    this.presenterProvider = presenterProvider;
    this.permissionsProvider = permissionsProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainPresenter> presenterProvider,
      Provider<RxPermissions> permissionsProvider) {
    return new MainActivityMembersInjector(presenterProvider, permissionsProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectPermissions(instance, permissionsProvider.get());
  }

  /**
   * Writes the field directly, so rxPermissions must be visible within this package; as a static
   * method it runs without an injector and keeps null if given null.
   */
  public static void injectPermissions(MainActivity instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
