/*
 * Factory that takes a LoginModel from its provider and returns it as a LoginContract.Model via
 * LoginModule.provideModel.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.LoginContract;
import com.zenrinex.whome.mvp.model.LoginModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideLoginModelFactory implements Factory<LoginContract.Model> {
    private final LoginModule module;

    private final Provider<LoginModel> model;

    public LoginModule_ProvideLoginModelFactory(LoginModule module, Provider<LoginModel> model) {

        this.module = module;
        this.model = model;
    }

    @Override
    public LoginContract.Model get() {
        return Preconditions.checkNotNull(module.provideModel(model.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LoginContract.Model> create(LoginModule module, Provider<LoginModel> model) {
        return new LoginModule_ProvideLoginModelFactory(module, model);
    }

    /**
     * Direct call on the module with a given model, skipping the null check performed by get().
     */
    public static LoginContract.Model proxyProvideModel(LoginModule instance, LoginModel model) {
        return instance.provideModel(model);
    }
}
