/*
 * Builds and injects the object graph for SecurityModifyNameActivity, whose presenter is the only
 * member injected. A Builder requires a SecurityModifyNameModule and an AppComponent before build
 * succeeds. initialize chains providers from app-wide objects through the model and the
 * MessageContract model and view to the presenter. Each provider taken from the AppComponent
 * re-reads it on every get(), while the model, contract pieces and presenter are memoized with
 * DoubleCheck. Calling inject resolves the presenter, which pulls in everything it depends on the
 * first time.
 */
package com.zenrinex.whome.component;

import android.app.Application;

import com.zenrinex.whome.di.SecurityModifyNameContractFactory;
import com.zenrinex.whome.di.SecurityModifyNameModule;
import com.zenrinex.whome.di.SecurityModifyNameViewFactory;
import com.zenrinex.whome.mvp.contract.MessageContract;
import com.zenrinex.whome.mvp.model.SecurityModifyNameModel;
import com.zenrinex.whome.mvp.model.SecurityModifyNameModelFactory;
import com.zenrinex.whome.mvp.presenter.SecurityModifyNamePresenter;
import com.zenrinex.whome.mvp.presenter.SecurityModifyNamePresenterFactory;
import com.zenrinex.whome.mvp.ui.activity.SecurityModifyNameActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Scoped objects live as long as this instance. A fresh component built for another activity gets
 * its own model and presenter.
 */
public final class DaggerSecurityModifyNameComponent implements SecurityModifyNameComponent {
    private javax.inject.Provider<Application> application;
    private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;
    private javax.inject.Provider<com.google.gson.Gson> gson;
    /**
     * Concrete model, built from the repository manager, Gson and Application, and wrapped by the
     * contract-model provider below.
     */
    private javax.inject.Provider<SecurityModifyNameModel> modifyNameModel;
    private javax.inject.Provider<MessageContract.Model> modifyNameContractModel;
    private javax.inject.Provider<MessageContract.View2> modifyNameContractView;
    private javax.inject.Provider<RxErrorHandler> errorHandler;
    private javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;
    private javax.inject.Provider<com.jess.arms.integration.AppManager> appExtras;
    /**
     * Memoized presenter. Its factory receives six providers, all assigned before it in
     * initialize.
     */
    private javax.inject.Provider<SecurityModifyNamePresenter> modifyNamePresenter;

    /**
     * Private so that construction goes through Builder.build and its non-null checks.
     */
    private DaggerSecurityModifyNameComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each factory is given provider fields by value. A provider read before
     * assignment would be null inside the factory. Here the AppComponent bridges come first, then
     * the model, then the contract model and view, then the remaining AppComponent bridges, and
     * finally the presenter.
     */
    private void initialize(final Builder builder) {
        this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);
        this.gson = new GsonProvider(builder.appComponent);
        this.application = new ApplicationProvider(builder.appComponent);
        // The first get() creates the model. Every later call, including those made by the
        // contract-model factory, returns that same instance.
        this.modifyNameModel =
                dagger.internal.DoubleCheck.provider(
                        SecurityModifyNameModelFactory.create(repositoryManager, gson, application));
        // Converts the module plus the model provider into the MessageContract.Model that the
        // presenter uses.
        this.modifyNameContractModel =
                dagger.internal.DoubleCheck.provider(
                        SecurityModifyNameContractFactory.create(
                                builder.module, modifyNameModel));
        // The view comes from the module alone, so this line could sit anywhere before the
        // presenter.
        this.modifyNameContractView =
                dagger.internal.DoubleCheck.provider(
                        SecurityModifyNameViewFactory.create(builder.module));
        // Not memoized: each get() calls through to the AppComponent.
        this.errorHandler = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoader = new ImageLoaderProvider(builder.appComponent);
        this.appExtras = new AppExtrasProvider(builder.appComponent);
        // Needs every provider above. Creation of the presenter, and through it of the model,
        // waits until inject first calls get().
        this.modifyNamePresenter =
                dagger.internal.DoubleCheck.provider(
                        SecurityModifyNamePresenterFactory.create(
                                modifyNameContractModel,
                                modifyNameContractView,
                                errorHandler,
                                application,
                                imageLoader,
                                appExtras));
    }

    @Override
    public void inject(SecurityModifyNameActivity activity) {
        injectActivity(activity);
    }

    /**
     * Only the presenter is set on the activity. The returned instance is the argument itself and
     * is ignored by inject.
     */
    private SecurityModifyNameActivity injectActivity(SecurityModifyNameActivity instance) {
        com.zenrinex.whome.base.ActivityMembersInjector.injectPresenter(
                instance, modifyNamePresenter.get());
        return instance;
    }

    /**
     * Holds the two required inputs until build. Both setters return this for chaining and fail
     * fast on null.
     */
    public static final class Builder {
        private SecurityModifyNameModule module;

        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {}

        /**
         * The module is checked before the AppComponent, so when both are missing the error names
         * SecurityModifyNameModule.
         */
        public SecurityModifyNameComponent build() {
            if (module == null) {
                throw new IllegalStateException(SecurityModifyNameModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSecurityModifyNameComponent(this);
        }

        public Builder setModule(SecurityModifyNameModule module) {
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Forwards to appComponent.application() on each call, turning a null into a
     * NullPointerException with a fixed message.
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
     * Supplies the model factory and re-reads the AppComponent on every get().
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
     * Hands the AppComponent's Gson to the model factory, with a null check.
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
     * Presenter input, fetched and null-checked on each call.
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
     * Wraps appComponent.appManager() as the presenter's appExtras provider.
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
     * Presenter input for error handling, taken from the AppComponent each time.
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
