/*
 * Exposes MessageSettingModule.provideDivider as a Factory of DividerItemDecoration. It needs no
 * other input, because the module builds the divider from its own binding's activity.
 */
package com.zenrinex.whome.di.module;

import com.zenrinex.whome.app.utils.b.DividerItemDecoration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageSettingDividerFactory implements Factory<DividerItemDecoration> {
  private final MessageSettingModule module;

  public MessageSettingDividerFactory(MessageSettingModule module) {
    this.module = module;
  }

  @Override
  public DividerItemDecoration get() {
    // Each call runs provideDivider again, which reads view.getActivity() on the module's binding.
    // A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideDivider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DividerItemDecoration> create(MessageSettingModule module) {
    return new MessageSettingDividerFactory(module);
  }

  public static DividerItemDecoration provideDivider(MessageSettingModule module) {
    return module.provideDivider();
  }
}
