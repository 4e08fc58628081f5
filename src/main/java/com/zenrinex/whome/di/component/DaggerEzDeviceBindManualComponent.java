/*
 * Builds the object graph for EzDeviceBindManualActivity and injects its presenter. The builder
 * takes an EzDeviceBindManualModule and an AppComponent, and both are required. initialize() wraps
 * the app's repository manager, Gson and Application into an EzDeviceBindManualModel. The module
 * turns that model into the contract model and supplies the view, and the presenter factory
 * receives both together with the error handler, image loader and app manager. Screen objects are
 * cached by DoubleCheck, while app services are looked up on each request.
 */
package com.zenrinex.whome.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zenrinex.whome.di.module.EzDeviceBindManualModule;
import com.zenrinex.whome.di.module.EzDeviceBindManualViewFactory;
import com.zenrinex.whome.mvp.contract.EzDeviceBindManualContract;
import com.zenrinex.whome.mvp.model.EzDeviceBindManualModel;
import com.zenrinex.whome.mvp.presenter.EzDeviceBindManualPresenter;
import com.zenrinex.whome.mvp.presenter.EzDeviceBindManualPresenterFactory;
import com.zenrinex.whome.mvp.ui.activity.EzDeviceBindManualActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires EzDeviceBindManualActivity from EzDeviceBindManualModule's factories and the app
 * component's services; everything is made once per component.
 */
public final class DaggerEzDeviceBindManualComponent {
    private static final String NULL_APP = "Cannot return null from a non-@Nullable component method";

    private Provider<EzDeviceBindManualPresenter> presenter;

    private DaggerEzDeviceBindManualComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        final AppComponent app = builder.appComponent;
        // Uncached forwarders: every get() calls the app component again and throws
        // NullPointerException if it returns null.
        Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NULL_APP);
        Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NULL_APP);
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NULL_APP);
        Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NULL_APP);
        Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NULL_APP);
        Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NULL_APP);
        // Two classes named EzDeviceBindManualModelFactory exist in different packages, hence the
        // qualified names. The model-package one builds the concrete model, and the module-package
        // one hands it to the module to get the contract type.
        Provider<EzDeviceBindManualModel> manualModel = DoubleCheck.provider(
                com.zenrinex.whome.mvp.model.EzDeviceBindManualModelFactory.create(repositoryManager, gson, application));
        Provider<EzDeviceBindManualContract.Model> model = DoubleCheck.provider(
                com.zenrinex.whome.di.module.EzDeviceBindManualModelFactory.create(builder.module, manualModel));
        Provider<EzDeviceBindManualContract.View> view = DoubleCheck.provider(EzDeviceBindManualViewFactory.create(builder.module));
        // Creating this provider builds nothing yet; the chain runs on the first presenter.get().
        this.presenter = DoubleCheck.provider(EzDeviceBindManualPresenterFactory.create(model, view, errorHandler,
                application, imageLoader, appManager));
    }

    public void inject(EzDeviceBindManualActivity activity) {
        // Hands the presenter to the framework's BaseActivity injector; the first call creates the
        // presenter and later calls on this component reuse it.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenter.get());
    }

    public static final class Builder {
        private EzDeviceBindManualModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are checked here, so a missing module or app component fails at build() with
         * IllegalStateException rather than later inside a provider.
         */
        public DaggerEzDeviceBindManualComponent build() {
            if (module == null) {
                throw new IllegalStateException(EzDeviceBindManualModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerEzDeviceBindManualComponent(this);
        }

        public Builder ezDeviceBindManualModule(EzDeviceBindManualModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
