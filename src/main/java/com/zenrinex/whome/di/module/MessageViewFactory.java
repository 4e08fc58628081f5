/*
 * Exposes MessageModule.provideView as a Factory of MessageBinding, with a null check in get() and
 * an unchecked static path.
 */
package com.zenrinex.whome.di.module;

import com.zenrinex.whome.mvp.contract.MessageContract.MessageBinding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageViewFactory implements Factory<MessageBinding> {
  private final MessageModule module;

  public MessageViewFactory(MessageModule module) {
    this.module = module;
  }

  @Override
  public MessageBinding get() {
    // A null binding from the module throws NullPointerException with the given message.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageBinding> create(MessageModule module) {
    return new MessageViewFactory(module);
  }

  public static MessageBinding provideView(MessageModule module) {
    return module.provideView();
  }
}
