package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.StringUpdateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyQrCodeViewFactory implements Factory<StringUpdateContract.View2> {
  private final MyQrCodeModule module;

  public MyQrCodeViewFactory(MyQrCodeModule module) {
    this.module = module;
  }

  @Override
  public StringUpdateContract.View2 get() {
    // Rejects a null view with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StringUpdateContract.View2> create(MyQrCodeModule module) {
    return new MyQrCodeViewFactory(module);
  }

  /**
   * Direct call that returns the view without that check.
   */
  public static StringUpdateContract.View2 proxyProvideView(MyQrCodeModule instance) {
    return instance.provideView();
  }
}
