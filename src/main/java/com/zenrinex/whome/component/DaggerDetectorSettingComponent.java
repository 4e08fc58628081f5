/*
 * Produces the presenter for DetectorSettingActivity out of a DetectorSettingModule and an
 * AppComponent. Builder.build verifies both inputs, then the private constructor runs initialize,
 * which lays out providers in dependency order. Nested factories expose AppComponent services, and
 * DetectorSettingModelFactory builds the model from three of them. The module-based factories
 * build the contract model and view, and the presenter factory combines six providers. DoubleCheck
 * caches the model, contract model, view and presenter, so one component yields one presenter,
 * created when inject first asks for it.
 */
package com.zenrinex.whome.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zenrinex.whome.di.module.DetectorSettingModelProvider_ProvideDetectorSettingContractFactory;
import com.zenrinex.whome.di.module.DetectorSettingModule;
import com.zenrinex.whome.di.module.DetectorSettingViewProvider_ProvideDetectorSettingViewFactory;
import com.zenrinex.whome.mvp.contract.DetectorSettingContract;
import com.zenrinex.whome.mvp.model.DetectorSettingModel;
import com.zenrinex.whome.mvp.model.DetectorSettingModelFactory;
import com.zenrinex.whome.mvp.presenter.DetectorSettingPresenter;
import com.zenrinex.whome.mvp.presenter.DetectorSettingPresenterModule_ProvidePresenterFactory;
import com.zenrinex.whome.mvp.ui.activity.DetectorSettingActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * {@link DetectorSettingComponent} 的 Dagger 实现,向 {@link DetectorSettingActivity} 注入 {@link DetectorSettingPresenter}
 */
public final class DaggerDetectorSettingComponent implements DetectorSettingComponent {
    /**
     * Each field is assigned once, in initialize; only the four assigned through DoubleCheck
     * return the same object on repeated get().
     */
    private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appManager;
    private javax.inject.Provider<com.google.gson.Gson> gson;
    private javax.inject.Provider<Application> application;
    private javax.inject.Provider<DetectorSettingModel> detectorSettingModel;
    private javax.inject.Provider<DetectorSettingContract.Model> detectorSettingContract;
    private javax.inject.Provider<DetectorSettingContract.View> detectorSettingView;
    private javax.inject.Provider<RxErrorHandler> rxErrorHandler;
    private javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;
    /**
     * Backed by appComponent.appManager(); the appManager field, by contrast, is backed by
     * repositoryManager().
     */
    private javax.inject.Provider<com.jess.arms.integration.AppManager> dataSource;
    private javax.inject.Provider<DetectorSettingPresenter> detectorSettingPresenter;

    /**
     * Callers obtain instances only through builder().build(), so initialize never sees a null
     * module or appComponent.
     */
    private DaggerDetectorSettingComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every create call is handed the current contents of the fields it names, so the three
     * AppComponent providers must exist before the model, and all six presenter inputs must exist
     * before the presenter.
     */
    private void initialize(final Builder builder) {
        // 从 AppComponent 中取出全局依赖
        this.appManager = new AppManagerFactory(builder.appComponent);
        this.gson = new GsonFactory(builder.appComponent);
        this.application = new ApplicationFactory(builder.appComponent);

        // Cached model whose factory receives the repository manager, Gson and Application
        // providers.
        this.detectorSettingModel = dagger.internal.DoubleCheck.provider(DetectorSettingModelFactory.create(appManager, gson, application));
        // Supplies the contract model from the module and the cached model provider, and caches it
        // as well.
        this.detectorSettingContract = dagger.internal.DoubleCheck.provider(DetectorSettingModelProvider_ProvideDetectorSettingContractFactory.create(builder.module, detectorSettingModel));
        // The view comes from the module only and, once fetched, stays fixed for this component.
        this.detectorSettingView = dagger.internal.DoubleCheck.provider(DetectorSettingViewProvider_ProvideDetectorSettingViewFactory.create(builder.module));
        // Uncached: each get() asks AppComponent again.
        this.rxErrorHandler = new RxErrorHandlerFactory(builder.appComponent);
        this.imageLoader = new ImageLoaderFactory(builder.appComponent);
        this.dataSource = new DataSourceFactory(builder.appComponent);
        // Last because it consumes six providers, passed in the order the presenter factory's
        // create declares them.
        this.detectorSettingPresenter = dagger.internal.DoubleCheck.provider(DetectorSettingPresenterModule_ProvidePresenterFactory.create(detectorSettingContract, detectorSettingView, rxErrorHandler, application, imageLoader, dataSource));
    }

    @Override
    public void inject(DetectorSettingActivity activity) {
        // Calls injectActivity and ignores the activity it returns.
        injectActivity(activity);
    }

    private DetectorSettingActivity injectActivity(DetectorSettingActivity instance) {
        // On the first call, get() builds and caches the presenter; a second activity injected
        // through this component would receive the same object.
        BaseActivity_MembersInjector.injectMPresenter(instance, detectorSettingPresenter.get());
        return instance;
    }

    /**
     * Each setter returns this so calls can chain, and build enforces that both were set.
     */
    public static final class Builder {
        private DetectorSettingModule module;
        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {
        }

        public DetectorSettingComponent build() {
            // If neither input was set, this first check throws and the AppComponent check is
            // never reached.
            if (module == null) {
                throw new IllegalStateException(DetectorSettingModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDetectorSettingComponent(this);
        }

        public Builder detectorSettingModule(DetectorSettingModule module) {
            // Null is refused with NullPointerException at the setter; a later call overwrites the
            // module.
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Bridges repositoryManager() to the Provider type, calling it on every get() with no stored
     * result.
     */
    private static class AppManagerFactory implements javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        AppManagerFactory(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            return provideAppManager();
        }

        public com.jess.arms.integration.IRepositoryManager provideAppManager() {
            // Rejects a null result with NullPointerException and the message below, so null is
            // never returned to the model factory.
            return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Gson feeds only the model factory here.
     */
    private static class GsonFactory implements javax.inject.Provider<com.google.gson.Gson> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        GsonFactory(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.google.gson.Gson get() {
            return provideGson();
        }

        public com.google.gson.Gson provideGson() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.gson(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The provider made here is the one shared by the model and presenter factories.
     */
    private static class ApplicationFactory implements javax.inject.Provider<Application> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ApplicationFactory(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return provideApplication();
        }

        public Application provideApplication() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.application(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * This factory, the image loader factory and the data source factory follow the same pattern
     * and feed only the presenter factory.
     */
    private static class RxErrorHandlerFactory implements javax.inject.Provider<RxErrorHandler> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        RxErrorHandlerFactory(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return provideRxErrorHandler();
        }

        public RxErrorHandler provideRxErrorHandler() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderFactory implements javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ImageLoaderFactory(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.http.imageloader.ImageLoader get() {
            return provideImageLoader();
        }

        public com.jess.arms.http.imageloader.ImageLoader provideImageLoader() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.imageLoader(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Calls appComponent.appManager(), not repositoryManager(), on each get(); it backs the
     * dataSource field.
     */
    private static class DataSourceFactory implements javax.inject.Provider<com.jess.arms.integration.AppManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        DataSourceFactory(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {
            return provideDataSource();
        }

        public com.jess.arms.integration.AppManager provideDataSource() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
