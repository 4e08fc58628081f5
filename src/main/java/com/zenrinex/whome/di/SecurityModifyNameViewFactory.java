/*
 * Dagger factory that supplies the MessageContract view held by SecurityModifyNameModule and
 * throws a NullPointerException if the module's view is null.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.MessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurityModifyNameViewFactory implements Factory<MessageContract.View2> {
  private final SecurityModifyNameModule module;

  public SecurityModifyNameViewFactory(SecurityModifyNameModule module) {
    this.module = module;
  }

  @Override
  public MessageContract.View2 get() {
    return provideSecurityModifyNameView();
  }

  /**
   * Every call returns the same stored view, since the module keeps only its constructor argument.
   */
  public MessageContract.View2 provideSecurityModifyNameView() {
    return Preconditions.checkNotNull(module.provideSecurityModifyNameView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageContract.View2> create(SecurityModifyNameModule module) {
    return new SecurityModifyNameViewFactory(module);
  }

  /**
   * Skips the null check and returns the stored view directly.
   */
  public static MessageContract.View2 proxyProvideSecurityModifyNameView(
      SecurityModifyNameModule instance) {
    return instance.provideSecurityModifyNameView();
  }
}
