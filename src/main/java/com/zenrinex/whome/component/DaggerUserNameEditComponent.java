package com.zenrinex.whome.component;

import android.app.Application;

import com.zenrinex.whome.base.ActivityMembersInjector;
import com.zenrinex.whome.di.module.UserNameEditModelFactory;
import com.zenrinex.whome.di.UserNameEditModule;
import com.zenrinex.whome.di.UserNameEditViewFactory;
import com.zenrinex.whome.mvp.contract.UserNameEditContract;
import com.zenrinex.whome.mvp.model.UserNameEditModel;
import com.zenrinex.whome.mvp.model.UserNameEditModel_Factory;
import com.zenrinex.whome.mvp.presenter.UserNameEditPresenter;
import com.zenrinex.whome.mvp.presenter.UserNameEditPresenter_Factory;
import com.zenrinex.whome.mvp.ui.activity.UserNameEditActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * One instance per build() call. Bindings wrapped in DoubleCheck are created once per instance and
 * then reused, so two components never share a model, view or presenter.
 */
public final class DaggerUserNameEditComponent implements UserNameEditComponent {
    private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
    private Provider<com.google.gson.Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    private Provider<UserNameEditModel> userNameEditModelProvider;
    private Provider<UserNameEditContract.Model> modelProvider;
    private Provider<UserNameEditContract.View2> viewProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;
    private Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private Provider<UserNameEditPresenter> userNameEditPresenterProvider;

    private DaggerUserNameEditComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters. Each create call receives the provider fields as they stand, and an
     * unassigned field is still null. A provider must therefore be assigned before any line that
     * passes it on.
     */
    private void initialize(Builder builder) {
        // These appComponent-backed providers are not cached; every get() asks appComponent again.
        repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        gsonProvider = new GsonProvider(builder.appComponent);
        applicationProvider = new ApplicationProvider(builder.appComponent);
        userNameEditModelProvider = DoubleCheck.provider(UserNameEditModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // The module's model binding takes the cached UserNameEditModel provider, so it wraps one
        // model per component.
        modelProvider = DoubleCheck.provider(UserNameEditModelFactory.create(builder.userNameEditModule, userNameEditModelProvider));
        viewProvider = DoubleCheck.provider(UserNameEditViewFactory.create(builder.userNameEditModule));
        rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The presenter depends on every provider above, so this line must stay last.
        userNameEditPresenterProvider = DoubleCheck.provider(UserNameEditPresenter_Factory.create(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    @Override
    public void inject(UserNameEditActivity activity) {
        injectUserNameEditActivity(activity);
    }

    /**
     * The first get() builds the model, view and presenter. Injecting again through this component
     * hands over the same presenter.
     */
    private UserNameEditActivity injectUserNameEditActivity(UserNameEditActivity activity) {
        ActivityMembersInjector.injectPresenter(activity, userNameEditPresenterProvider.get());
        return activity;
    }

    /**
     * Each of these providers fails fast with a NullPointerException if appComponent returns null,
     * instead of passing null into a constructor.
     */
    private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.http.imageloader.ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<com.google.gson.Gson> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.google.gson.Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Setters reject null at once, and build() rejects a missing part. Calling a setter twice
     * keeps the last value.
     */
    public static final class Builder {
        private UserNameEditModule userNameEditModule;
        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {}

        /**
         * A builder may build several components; each reads the fields current at that moment.
         */
        public UserNameEditComponent build() {
            if (userNameEditModule == null) {
                throw new IllegalStateException(UserNameEditModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerUserNameEditComponent(this);
        }

        public Builder userNameEditModule(UserNameEditModule userNameEditModule) {
            this.userNameEditModule = Preconditions.checkNotNull(userNameEditModule);
            return this;
        }

        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
