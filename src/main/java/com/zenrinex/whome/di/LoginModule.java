/*
 * Dagger module for login. It returns the LoginContract.View2 passed in, exposes an injected
 * LoginModel as LoginContract.Model, and creates an RxPermissions instance, with all three
 * bindings activity scoped.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.LoginContract;
import com.zenrinex.whome.mvp.model.LoginModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {
    private final LoginContract.View2 view;

    public LoginModule(LoginContract.View2 view) {
        this.view = view;
    }

    @com.jess.arms.di.scope.ActivityScope
    @Provides
    LoginContract.View2 provideView() {
        return view;
    }

    @com.jess.arms.di.scope.ActivityScope
    @Provides
    RxPermissions provideRxPermissions() {
        return new RxPermissions(view.getActivity());
    }

    @com.jess.arms.di.scope.ActivityScope
    @Provides
    LoginContract.Model provideModel(LoginModel model) {
        return model;
    }

}
