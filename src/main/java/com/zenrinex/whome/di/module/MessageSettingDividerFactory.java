package com.zenrinex.whome.di.module;

import com.zenrinex.whome.app.utils.widget.AppUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the AppUtils built by MessageSettingModule.provideDivider.
 */
public final class MessageSettingDividerFactory implements Factory<AppUtils> {
  private final MessageSettingModule module;

  public MessageSettingDividerFactory(MessageSettingModule module) {
    this.module = module;
  }

  @Override
  public AppUtils get() {
    // provideDivider reads the view's activity, so a null view throws before this check.
    return Preconditions.checkNotNull(module.provideDivider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppUtils> create(MessageSettingModule module) {
    return new MessageSettingDividerFactory(module);
  }

  public static AppUtils provideDivider(MessageSettingModule module) {
    return module.provideDivider();
  }
}
