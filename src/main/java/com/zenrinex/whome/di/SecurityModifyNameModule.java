package com.zenrinex.whome.di;

import com.jess.arms.a.c.a_2;
import com.zenrinex.whome.mvp.contract.MessageContract;
import com.zenrinex.whome.mvp.model.SecurityModifyNameModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds MessageContract's View2 to the view given here, and its Model to the concrete
 * SecurityModifyNameModel.
 */
@Module
public class SecurityModifyNameModule {
    private final MessageContract.View2 view;

    public SecurityModifyNameModule(MessageContract.View2 view) {
        this.view = view;
    }

    @a_2
    @Provides
    MessageContract.View2 provideSecurityModifyNameView() {
        return this.view;
    }

    @a_2
    @Provides
    MessageContract.Model provideSecurityModifyNameContract(SecurityModifyNameModel securityModifyNameModel) {
        return securityModifyNameModel;
    }
}
