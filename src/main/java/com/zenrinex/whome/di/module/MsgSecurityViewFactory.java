/*
 * Exposes MsgSecurityModule.provideView as a Factory, so the module's stored MsgSecurityBinding
 * can be injected.
 */
package com.zenrinex.whome.di.module;

import com.zenrinex.whome.mvp.contract.MsgSecurityContract.MsgSecurityBinding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MsgSecurityViewFactory implements Factory<MsgSecurityBinding> {
  private final MsgSecurityModule module;

  public MsgSecurityViewFactory(MsgSecurityModule module) {
    this.module = module;
  }

  @Override
  public MsgSecurityBinding get() {
    // Returns the module's constructor argument. If that was null, this throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MsgSecurityBinding> create(MsgSecurityModule module) {
    return new MsgSecurityViewFactory(module);
  }

  public static MsgSecurityBinding provideView(MsgSecurityModule module) {
    return module.provideView();
  }
}
