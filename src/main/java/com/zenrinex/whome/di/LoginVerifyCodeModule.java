/*
 * Holds the TokenContract.View2 passed in at construction and exposes it, plus the
 * LoginVerifyCodeModel upcast to TokenContract.Model, as @ActivityScope bindings.
 */
package com.zenrinex.whome.di;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.mvp.contract.TokenContract;
import com.zenrinex.whome.mvp.model.LoginVerifyCodeModel;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginVerifyCodeModule {
    /**
     * Set once. view() returns this same reference, null included if null was passed.
     */
    private final TokenContract.View2 mView;

    public LoginVerifyCodeModule(TokenContract.View2 view) {
        this.mView = view;
    }

    @ActivityScope
    @Provides
    TokenContract.View2 view() {
        return mView;
    }

    @ActivityScope
    @Provides
    TokenContract.Model model(LoginVerifyCodeModel model) {
        return model;
    }
}
