package com.zenrinex.whome.component;

import android.app.Application;

import com.zenrinex.whome.di.module.MyQrCodeModelFactory;
import com.zenrinex.whome.di.MyQrCodeModule;
import com.zenrinex.whome.di.MyQrCodeViewFactory;
import com.zenrinex.whome.mvp.contract.StringUpdateContract;
import com.zenrinex.whome.mvp.model.MyQrCodeModel;
import com.zenrinex.whome.mvp.presenter.MyQrCodePresenter;
import com.zenrinex.whome.mvp.ui.activity.MyQrCodeActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the presenter for MyQrCodeActivity. This graph has no list or adapter, so only the
 * presenter is injected.
 */
public final class MyQrCodeComponentImpl implements MyQrCodeComponent {
    private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;
    private Provider<com.google.gson.Gson> gson;
    private Provider<Application> application;
    private Provider<MyQrCodeModel> myQrCodeModel;
    private Provider<StringUpdateContract.Model> myQrCodeContractModel;
    private Provider<StringUpdateContract.View2> myQrCodeContractView;
    private Provider<RxErrorHandler> rxErrorHandler;
    private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;
    private Provider<com.jess.arms.integration.AppManager> appManager;
    private Provider<MyQrCodePresenter> presenter;

    private MyQrCodeComponentImpl(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }


    /**
     * Each provider takes those assigned above it, so reordering can pass a null provider into a
     * factory. Values wrapped in DoubleCheck are created once per component. The appComponent
     * providers query appComponent on every get().
     */
    private void initialize(final Builder builder) {
        this.repositoryManager = new MyQrCodeComponentImpl.RepositoryManagerProvider(builder.appComponent);
        this.gson = new MyQrCodeComponentImpl.GsonProvider(builder.appComponent);
        this.application = new MyQrCodeComponentImpl.ApplicationProvider(builder.appComponent);
        this.myQrCodeModel = DoubleCheck.provider(com.zenrinex.whome.mvp.model.MyQrCodeModel_Factory.create(repositoryManager, gson, application));
        this.myQrCodeContractModel = DoubleCheck.provider(MyQrCodeModelFactory.create(builder.myQrCodeModule, myQrCodeModel));
        this.myQrCodeContractView = DoubleCheck.provider(MyQrCodeViewFactory.create(builder.myQrCodeModule));
        this.rxErrorHandler = new MyQrCodeComponentImpl.RxErrorHandlerProvider(builder.appComponent);
        this.imageLoader = new MyQrCodeComponentImpl.ImageLoaderProvider(builder.appComponent);
        this.appManager = new MyQrCodeComponentImpl.AppManagerProvider(builder.appComponent);
        this.presenter = DoubleCheck.provider(com.zenrinex.whome.mvp.presenter.MyQrCodePresenterFactory.create(myQrCodeContractModel, myQrCodeContractView, rxErrorHandler, application, imageLoader, appManager));
    }

    @Override
    public void inject(MyQrCodeActivity activity) {
        injectMyQrCodeActivity(activity);
    }


    /**
     * The first call creates the cached model, view and presenter. Later injections from the same
     * component reuse that presenter.
     */
    private MyQrCodeActivity injectMyQrCodeActivity(MyQrCodeActivity instance) {
        com.zenrinex.whome.base.ActivityMembersInjector.injectPresenter(instance, presenter.get());
        return instance;
    }


    public static final class Builder {
        private com.jess.arms.di.component.AppComponent appComponent;

        private MyQrCodeModule myQrCodeModule;

        private Builder() {
        }

        /**
         * Both inputs are required. A missing one fails here with IllegalStateException naming the
         * type.
         */
        public MyQrCodeComponent build() {
            if (myQrCodeModule == null) {
                throw new IllegalStateException(MyQrCodeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }

            return new MyQrCodeComponentImpl(this);
        }

        public Builder setMyQrCodeModule(MyQrCodeModule module) {
            // Null is rejected when set, so build() only detects a setter that was never called.
            this.myQrCodeModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Queries appComponent.g() on each get() without caching. A null result throws
     * NullPointerException with the message below.
     */
    private static class GsonProvider implements Provider<com.google.gson.Gson> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.google.gson.Gson get() {
            return getGson();
        }

        public com.google.gson.Gson getGson() {
            return Preconditions.checkNotNull(appComponent.gson(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, reading appComponent.a().
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return getApplication();
        }

        public Application getApplication() {
            return Preconditions.checkNotNull(appComponent.application(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, reading appComponent.c().
     */
    private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            return getRepositoryManager();
        }

        public com.jess.arms.integration.IRepositoryManager getRepositoryManager() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, reading appComponent.d().
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return getRxErrorHandler();
        }

        public RxErrorHandler getRxErrorHandler() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, reading appComponent.e().
     */
    private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.http.imageloader.ImageLoader get() {
            return getImageLoader();
        }

        public com.jess.arms.http.imageloader.ImageLoader getImageLoader() {
            return Preconditions.checkNotNull(appComponent.imageLoader(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, reading appComponent.b().
     */
    private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {
            return getAppManager();
        }

        public com.jess.arms.integration.AppManager getAppManager() {
            return Preconditions.checkNotNull(appComponent.appManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
