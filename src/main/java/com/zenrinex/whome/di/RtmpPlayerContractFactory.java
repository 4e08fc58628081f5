/*
 * Dagger factory that exposes an RtmpPlayerModel as the PanelContract model: the model comes from
 * its provider, passes through RtmpPlayerModule.provideRtmpPlayerContract unchanged, and a null
 * result raises a NullPointerException.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.PanelContract;
import com.zenrinex.whome.mvp.model.RtmpPlayerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RtmpPlayerContractFactory implements Factory<PanelContract.Model> {
  private final RtmpPlayerModule module;

  /**
   * Asked on each provideRtmpPlayerContract call; this class never stores the model it gets.
   */
  private final Provider<RtmpPlayerModel> modelProvider;

  public RtmpPlayerContractFactory(RtmpPlayerModule module,
      Provider<RtmpPlayerModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PanelContract.Model get() {
    return provideRtmpPlayerContract();
  }

  public PanelContract.Model provideRtmpPlayerContract() {
    return Preconditions.checkNotNull(module.provideRtmpPlayerContract(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PanelContract.Model> create(RtmpPlayerModule module,
      Provider<RtmpPlayerModel> modelProvider) {
    return new RtmpPlayerContractFactory(module, modelProvider);
  }

  /**
   * Takes a ready model and skips the null check, so a null module result is returned as is.
   */
  public static PanelContract.Model proxyProvideRtmpPlayerContract(RtmpPlayerModule instance,
      RtmpPlayerModel rtmpPlayerModel) {
    return instance.provideRtmpPlayerContract(rtmpPlayerModel);
  }
}
