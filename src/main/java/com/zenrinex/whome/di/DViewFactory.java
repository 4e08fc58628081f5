/*
 * Hands Dagger the view held by DModule as a RoomMenuContract.View2; get() throws
 * NullPointerException if that view is null, while the static provideView returns it unchecked.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.RoomMenuContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DViewFactory implements Factory<RoomMenuContract.View2> {
  private final DModule module;

  public DViewFactory(DModule module) {
    this.module = module;
  }

  @Override
  public RoomMenuContract.View2 get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Needs only the module, since the view has no further dependencies.
   */
  public static Factory<RoomMenuContract.View2> create(DModule module) {
    return new DViewFactory(module);
  }

  public static RoomMenuContract.View2 provideView(DModule instance) {
    return instance.provideView();
  }
}
