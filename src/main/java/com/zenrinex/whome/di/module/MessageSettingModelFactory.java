/*
 * Supplies a MessageSettingView by passing the MessageSettingModel from modelProvider to
 * MessageSettingModule.provideModel. That module method returns the model itself, typed as the
 * view interface. get() checks the result for null; create and the static provideModel offer the
 * same wiring without building an instance or with no check.
 */
package com.zenrinex.whome.di.module;

import com.zenrinex.whome.mvp.contract.MessageSettingContract.MessageSettingView;
import com.zenrinex.whome.mvp.model.MessageSettingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessageSettingModelFactory implements Factory<MessageSettingView> {
  private final MessageSettingModule module;

  /**
   * Yields the MessageSettingModel. It is read once per get() call.
   */
  private final Provider<MessageSettingModel> modelProvider;

  public MessageSettingModelFactory(MessageSettingModule module,
                                    Provider<MessageSettingModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MessageSettingView get() {
    // The order is fixed: the model is fetched first and then given to the module. A null return
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageSettingView> create(MessageSettingModule module,
                                                   Provider<MessageSettingModel> modelProvider) {
    return new MessageSettingModelFactory(module, modelProvider);
  }

  public static MessageSettingView provideModel(
      MessageSettingModule module, MessageSettingModel model) {
    return module.provideModel(model);
  }
}
