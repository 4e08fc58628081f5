/*
 * Turns MessageSettingModule.provideView into a Factory, so the binding held by the module can be
 * injected where a MessageSettingBinding is needed.
 */
package com.zenrinex.whome.di.module;

import com.zenrinex.whome.mvp.contract.MessageSettingContract.MessageSettingBinding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageSettingViewFactory implements Factory<MessageSettingBinding> {
  private final MessageSettingModule module;

  public MessageSettingViewFactory(MessageSettingModule module) {
    this.module = module;
  }

  @Override
  public MessageSettingBinding get() {
    // Returns the same binding the module received in its constructor. If that binding was null,
    // this throws NullPointerException.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageSettingBinding> create(MessageSettingModule module) {
    return new MessageSettingViewFactory(module);
  }

  public static MessageSettingBinding provideView(MessageSettingModule module) {
    return module.provideView();
  }
}
