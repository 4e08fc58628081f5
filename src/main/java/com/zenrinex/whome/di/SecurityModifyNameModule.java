/*
 * Dagger module that returns the MessageContract view given to its constructor and exposes an
 * injected SecurityModifyNameModel as the MessageContract model, both under @ActivityScope.
 */
package com.zenrinex.whome.di;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.mvp.contract.MessageContract;
import com.zenrinex.whome.mvp.model.SecurityModifyNameModel;

import dagger.Module;
import dagger.Provides;

@Module
public class SecurityModifyNameModule {
    private final MessageContract.View2 view;

    /**
     * The view is kept for the module's lifetime, and provideSecurityModifyNameView returns it as
     * is.
     */
    public SecurityModifyNameModule(MessageContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MessageContract.View2 provideSecurityModifyNameView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MessageContract.Model provideSecurityModifyNameContract(SecurityModifyNameModel securityModifyNameModel) {
        return securityModifyNameModel;
    }
}
