/*
 * Wraps MineModule.provideView so the stored MineBinding can be injected through a Factory.
 */
package com.zenrinex.whome.di.module;

import com.zenrinex.whome.mvp.contract.MineContract.MineBinding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineViewFactory implements Factory<MineBinding> {
  private final MineModule module;

  public MineViewFactory(MineModule module) {
    this.module = module;
  }

  @Override
  public MineBinding get() {
    // Returns the module's constructor argument. A null argument throws NullPointerException here.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineBinding> create(MineModule module) {
    return new MineViewFactory(module);
  }

  public static MineBinding provideView(MineModule module) {
    return module.provideView();
  }
}
