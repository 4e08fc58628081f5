/*
 * Builds the presenter for GatewaySettingActivity from a GatewaySettingModule and an AppComponent,
 * and puts it into the activity when inject is called. Model, view and presenter sit behind
 * DoubleCheck, so each is made on the first get and reused for the life of this component. The app
 * services are fetched from the AppComponent on every get. Nothing is built until inject runs.
 */
package com.zenrinex.whome.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zenrinex.whome.di.module.GatewaySettingModule;
import com.zenrinex.whome.mvp.contract.GatewaySettingContract;
import com.zenrinex.whome.mvp.model.GatewaySettingModel;
import com.zenrinex.whome.mvp.presenter.GatewaySettingPresenter;
import com.zenrinex.whome.mvp.ui.activity.GatewaySettingActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires GatewaySettingActivity: model, view and presenter are made once per component from
 * GatewaySettingModule and the services of the app component.
 */
public final class GatewaySettingComponent {
    private Provider<GatewaySettingContract.GatewaySettingModel> model;
    private Provider<GatewaySettingContract.GatewaySettingView> view;
    private Provider<GatewaySettingPresenter> presenter;

    private GatewaySettingComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        final AppComponent app = builder.appComponent;
        // A null from any AppComponent method throws NullPointerException with NULL_APP, but only
        // once that provider's get runs.
        Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NULL_APP);
        Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NULL_APP);
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NULL_APP);
        Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NULL_APP);
        Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NULL_APP);
        Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NULL_APP);
        // The concrete model is built from the repository manager, Gson and Application, and the
        // module returns it under the contract type.
        this.model = DoubleCheck.provider(() -> builder.module.provideModel(
                new GatewaySettingModel(repositoryManager.get(), gson.get(), application.get())));
        this.view = DoubleCheck.provider(() -> builder.module.provideView());
        // This lambda reads model and view only when it first runs, so the order of the
        // assignments in this method does not matter for it.
        this.presenter = DoubleCheck.provider(() -> new GatewaySettingPresenter(model.get(), view.get(),
                errorHandler.get(), application.get(), imageLoader.get(), appManager.get()));
    }

    private static final String NULL_APP = "Cannot return null from a non-@Nullable component method";

    public void inject(GatewaySettingActivity activity) {
        // The first call builds the model, view and presenter. A second inject on the same
        // component gives the same presenter.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenter.get());
    }

    public static final class Builder {
        private GatewaySettingModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs must be set. The module is checked first, and the IllegalStateException
         * names the missing class.
         */
        public GatewaySettingComponent build() {
            if (module == null) {
                throw new IllegalStateException(GatewaySettingModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new GatewaySettingComponent(this);
        }

        public Builder module(GatewaySettingModule module) {
            // A null argument throws NullPointerException at once, and calling this again replaces
            // the earlier module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
