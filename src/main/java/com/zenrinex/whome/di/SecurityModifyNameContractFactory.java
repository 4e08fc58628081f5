/*
 * Dagger factory that exposes SecurityModifyNameModel as the MessageContract model: it gets the
 * model from its provider, passes it through
 * SecurityModifyNameModule.provideSecurityModifyNameContract, which returns it unchanged, and
 * raises a NullPointerException on a null result.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.MessageContract;
import com.zenrinex.whome.mvp.model.SecurityModifyNameModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SecurityModifyNameContractFactory implements Factory<MessageContract.Model> {
  private final SecurityModifyNameModule module;

  /**
   * Asked on every provideSecurityModifyNameContract call; whether calls share one model depends
   * on this provider, not on this class.
   */
  private final Provider<SecurityModifyNameModel> modelProvider;

  public SecurityModifyNameContractFactory(SecurityModifyNameModule module,
      Provider<SecurityModifyNameModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MessageContract.Model get() {
    return provideSecurityModifyNameContract();
  }

  public MessageContract.Model provideSecurityModifyNameContract() {
    return Preconditions.checkNotNull(module.provideSecurityModifyNameContract(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageContract.Model> create(SecurityModifyNameModule module,
      Provider<SecurityModifyNameModel> modelProvider) {
    return new SecurityModifyNameContractFactory(module, modelProvider);
  }

  /**
   * For callers that already hold a model; the module's result is returned without the null check.
   */
  public static MessageContract.Model proxyProvideSecurityModifyNameContract(
      SecurityModifyNameModule instance, SecurityModifyNameModel securityModifyNameModel) {
    return instance.provideSecurityModifyNameContract(securityModifyNameModel);
  }
}
