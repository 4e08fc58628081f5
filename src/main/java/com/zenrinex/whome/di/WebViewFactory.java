/*
 * Hands Dagger the view stored in WebModule as a RoomContract.View2; get() rejects a null view
 * with NullPointerException, whereas the static provideView returns it unchecked.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.RoomContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebViewFactory implements Factory<RoomContract.View2> {
  private final WebModule module;

  public WebViewFactory(WebModule module) {
    this.module = module;
  }

  @Override
  public RoomContract.View2 get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RoomContract.View2> create(WebModule module) {
    return new WebViewFactory(module);
  }

  public static RoomContract.View2 provideView(WebModule instance) {
    return instance.provideView();
  }
}
