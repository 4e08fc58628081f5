package com.zenrinex.whome.component;

import android.app.Application;

import com.zenrinex.whome.di.RxPermissionsFactory2;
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
 * Wires SplashActivity, injecting both a presenter and an RxPermissions instance. Both are
 * memoized, so each exists once per component.
 */
public final class DaggerSplashComponent implements SplashComponent {
    private javax.inject.Provider<RxPermissions> rxPermissions;
    private javax.inject.Provider<Application> application;
    private javax.inject.Provider<com.jess.arms.b.i> repositoryManager;
    private javax.inject.Provider<com.google.gson.Gson> gson;
    private javax.inject.Provider<SplashModel> splashModel;
    private javax.inject.Provider<PermissionContract.Model> splashContractModel;
    private javax.inject.Provider<PermissionContract.View2> splashContractView;
    private javax.inject.Provider<RxErrorHandler> errorHandler;
    private javax.inject.Provider<com.jess.arms.http.imageloader.c> imageLoader;
    private javax.inject.Provider<com.jess.arms.b.d> appExtras;
    private javax.inject.Provider<SplashPresenter> splashPresenter;

    private DaggerSplashComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order follows dependencies. A provider passed to a factory must already be
     * assigned, since the field's current value is what the factory receives.
     */
    private void initialize(final Builder builder) {
        this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);
        this.gson = new GsonProvider(builder.appComponent);
        this.application = new ApplicationProvider(builder.appComponent);
        this.splashModel = dagger.internal.DoubleCheck.provider(SplashModelFactory.create(repositoryManager, gson, application));
        this.splashContractModel = dagger.internal.DoubleCheck.provider(SplashContractFactory.create(builder.module, splashModel));
        this.splashContractView = dagger.internal.DoubleCheck.provider(SplashViewFactory.create(builder.module));
        this.errorHandler = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoader = new ImageLoaderProvider(builder.appComponent);
        this.appExtras = new AppExtrasProvider(builder.appComponent);
        this.splashPresenter = dagger.internal.DoubleCheck.provider(SplashPresenterFactory.create(splashContractModel, splashContractView, errorHandler, application, imageLoader, appExtras));
        // rxPermissions takes only the module and nothing above uses it, so assigning it after the
        // presenter has no effect on the rest.
        this.rxPermissions = dagger.internal.DoubleCheck.provider(RxPermissionsFactory2.create(builder.module));
    }

    @Override
    public void inject(SplashActivity activity) {
        injectActivity(activity);
    }

    /**
     * Presenter first, then permissions. The two share no providers, so swapping them would not
     * change what either receives.
     */
    private SplashActivity injectActivity(SplashActivity instance) {
        com.zenrinex.whome.base.ActivityMembersInjector.injectPresenter(instance, splashPresenter.get());
        SplashActivityMembersInjector.injectPermissions(instance, rxPermissions.get());
        return instance;
    }

    public static final class Builder {
        private SplashModule module;

        private com.jess.arms.a.a.a_2 appComponent;

        private Builder() {
        }

        /**
         * Both the module and appComponent are mandatory. A missing one raises
         * IllegalStateException naming its class.
         */
        public SplashComponent build() {
            if (module == null) {
                throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.a.a.a_2.class.getCanonicalName() + " must be set");
            }
            return new DaggerSplashComponent(this);
        }

        public Builder setModule(SplashModule module) {
            // A null module throws NullPointerException here, at the call site, not later in
            // build.
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    private static class ApplicationProvider implements javax.inject.Provider<Application> {
        private final com.jess.arms.a.a.a_2 appComponent;

        ApplicationProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            // Each get() queries appComponent again. A null result becomes NullPointerException
            // with this message during injection.
            return dagger.internal.Preconditions.checkNotNull(appComponent.a(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RepositoryManagerProvider implements javax.inject.Provider<com.jess.arms.b.i> {
        private final com.jess.arms.a.a.a_2 appComponent;

        RepositoryManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.b.i get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.c(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements javax.inject.Provider<com.google.gson.Gson> {
        private final com.jess.arms.a.a.a_2 appComponent;

        GsonProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.google.gson.Gson get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.g(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements javax.inject.Provider<com.jess.arms.http.imageloader.c> {
        private final com.jess.arms.a.a.a_2 appComponent;

        ImageLoaderProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.http.imageloader.c get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.e(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppExtrasProvider implements javax.inject.Provider<com.jess.arms.b.d> {
        private final com.jess.arms.a.a.a_2 appComponent;

        AppExtrasProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.b.d get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.b(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
        private final com.jess.arms.a.a.a_2 appComponent;

        ErrorHandlerProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.d(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
