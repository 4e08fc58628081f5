/*
 * Builds and injects the object graph for SplashActivity. The activity receives two members: a
 * presenter and an RxPermissions. A Builder requires a SplashModule and an AppComponent.
 * initialize chains the AppComponent-backed providers into the SplashModel, the PermissionContract
 * model and view, and then the presenter. RxPermissions is provided by the module on its own. Both
 * injected objects are memoized with DoubleCheck, so each is created at most once per component.
 */
package com.zenrinex.whome.component;

import android.app.Application;

import com.zenrinex.whome.di.SplashModule_ProvideRxPermissionsFactory;
import com.zenrinex.whome.di.SplashContractFactory;
import com.zenrinex.whome.di.SplashModule;
import com.zenrinex.whome.di.SplashViewFactory;
import com.zenrinex.whome.mvp.contract.PermissionContract;
import com.zenrinex.whome.mvp.model.SplashModel;
import com.zenrinex.whome.mvp.model.SplashModelFactory;
import com.zenrinex.whome.mvp.presenter.SplashPresenter;
import com.zenrinex.whome.mvp.presenter.SplashPresenterFactory;
import com.zenrinex.whome.mvp.ui.activity.SplashActivity;
import com.zenrinex.whome.mvp.ui.activity.SplashActivityMembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each instance owns its own presenter and RxPermissions. A separately built component creates new
 * ones.
 */
public final class DaggerSplashComponent implements SplashComponent {
    /**
     * Declared first but assigned last in initialize. It depends only on the module, so its
     * position does not affect the other providers.
     */
    private javax.inject.Provider<RxPermissions> rxPermissions;
    private javax.inject.Provider<Application> application;
    private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;
    private javax.inject.Provider<com.google.gson.Gson> gson;
    /**
     * Concrete model behind the PermissionContract.Model provider.
     */
    private javax.inject.Provider<SplashModel> splashModel;
    private javax.inject.Provider<PermissionContract.Model> splashContractModel;
    private javax.inject.Provider<PermissionContract.View2> splashContractView;
    private javax.inject.Provider<RxErrorHandler> errorHandler;
    private javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;
    private javax.inject.Provider<com.jess.arms.integration.AppManager> appExtras;
    /**
     * Memoized presenter with six inputs, all assigned before it.
     */
    private javax.inject.Provider<SplashPresenter> splashPresenter;

    /**
     * Reached only through Builder.build, after both required inputs have been checked.
     */
    private DaggerSplashComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Providers are assigned in dependency order, because each factory captures the fields passed
     * to it at creation. A field still null at that point would be captured as null. The three
     * model inputs come before the model, the model before the contract model, and all six
     * presenter inputs before the presenter.
     */
    private void initialize(final Builder builder) {
        this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);
        this.gson = new GsonProvider(builder.appComponent);
        this.application = new ApplicationProvider(builder.appComponent);
        // The first get() creates the SplashModel, and later calls return that same object.
        this.splashModel = dagger.internal.DoubleCheck.provider(SplashModelFactory.create(repositoryManager, gson, application));
        // Derives the PermissionContract.Model from the module and the memoized SplashModel.
        this.splashContractModel = dagger.internal.DoubleCheck.provider(SplashContractFactory.create(builder.module, splashModel));
        this.splashContractView = dagger.internal.DoubleCheck.provider(SplashViewFactory.create(builder.module));
        // These bridges are not memoized and ask the AppComponent on every get().
        this.errorHandler = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoader = new ImageLoaderProvider(builder.appComponent);
        this.appExtras = new AppExtrasProvider(builder.appComponent);
        // Created lazily. Its first get() resolves the contract model and view, and through them
        // the SplashModel.
        this.splashPresenter = dagger.internal.DoubleCheck.provider(SplashPresenterFactory.create(splashContractModel, splashContractView, errorHandler, application, imageLoader, appExtras));
        // RxPermissions comes from the module alone and is cached, so repeated injection hands
        // over one instance.
        this.rxPermissions = dagger.internal.DoubleCheck.provider(SplashModule_ProvideRxPermissionsFactory.create(builder.module));
    }

    @Override
    public void inject(SplashActivity activity) {
        injectActivity(activity);
    }

    /**
     * The presenter is set before RxPermissions. The two are independent here, so each get()
     * builds only its own chain on the first call.
     */
    private SplashActivity injectActivity(SplashActivity instance) {
        com.zenrinex.whome.base.ActivityMembersInjector.injectPresenter(instance, splashPresenter.get());
        SplashActivityMembersInjector.injectRxPermissions(instance, rxPermissions.get());
        return instance;
    }

    /**
     * Both setters are mandatory, return this for chaining and throw NullPointerException on null.
     */
    public static final class Builder {
        private SplashModule module;

        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked first. Calling build() on an empty builder therefore reports the
         * SplashModule canonical name plus " must be set".
         */
        public SplashComponent build() {
            if (module == null) {
                throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSplashComponent(this);
        }

        public Builder setModule(SplashModule module) {
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Delegates to appComponent.application() on each call and turns a null into a
     * NullPointerException carrying the message shown.
     */
    private static class ApplicationProvider implements javax.inject.Provider<Application> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Repository manager for the model factory, fetched and null-checked per call.
     */
    private static class RepositoryManagerProvider implements javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Gson for the model factory, uncached.
     */
    private static class GsonProvider implements javax.inject.Provider<com.google.gson.Gson> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.google.gson.Gson get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Presenter input taken from the AppComponent every time.
     */
    private static class ImageLoaderProvider implements javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.http.imageloader.ImageLoader get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts appComponent.appManager() as the presenter's appExtras provider.
     */
    private static class AppExtrasProvider implements javax.inject.Provider<com.jess.arms.integration.AppManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        AppExtrasProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Error handler for the presenter, fetched per call with the same null check.
     */
    private static class ErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
