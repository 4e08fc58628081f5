/*
 * Turns MsgSystemModule.provideView into a Factory, so the binding stored in the module can be
 * injected as a MsgSystemBinding.
 */
package com.zenrinex.whome.di.module;

import com.zenrinex.whome.mvp.contract.MsgSystemContract.MsgSystemBinding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MsgSystemViewFactory implements Factory<MsgSystemBinding> {
  private final MsgSystemModule module;

  public MsgSystemViewFactory(MsgSystemModule module) {
    this.module = module;
  }

  @Override
  public MsgSystemBinding get() {
    // Returns the binding the module was constructed with. A null binding throws
    // NullPointerException here.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MsgSystemBinding> create(MsgSystemModule module) {
    return new MsgSystemViewFactory(module);
  }

  public static MsgSystemBinding provideView(MsgSystemModule module) {
    return module.provideView();
  }
}
