/*
 * Assembles the objects DFragment needs from a DModule and an AppComponent and injects its
 * presenter. The Builder insists on both inputs before it constructs the component. initialize
 * then links the providers so that each provider's inputs exist before it is created. Six nested
 * factories wrap AppComponent accessors, while the model, contract model, view and presenter are
 * DoubleCheck-wrapped and so built at most once. The presenter is first built when inject runs,
 * and every later inject on the same component receives the identical presenter.
 */
package com.zenrinex.whome.component;

import android.app.Application;

import com.zenrinex.whome.di.module.DContractModule_ProvideDContractFactory;
import com.zenrinex.whome.di.module.DModule;
import com.zenrinex.whome.di.module.DViewModule_ProvideDViewFactory;
import com.zenrinex.whome.mvp.contract.DContract;
import com.zenrinex.whome.mvp.model.DModel;
import com.zenrinex.whome.mvp.model.DModelModule_ProvideDModelFactory;
import com.zenrinex.whome.mvp.presenter.DPresenter;
import com.zenrinex.whome.mvp.presenter.DPresenterModule_ProvidePresenterFactory;
import com.zenrinex.whome.mvp.ui.fragment.DFragment;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * {@link DFragmentComponent} 的 Dagger 实现,向 {@link DFragment} 注入 {@link DPresenter}
 */
public final class DaggerDFragmentComponent implements DFragmentComponent {
    /**
     * Only the four providers wrapped by DoubleCheck in initialize remember their result; the
     * other six ask AppComponent afresh on each get().
     */
    private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appManager;
    private javax.inject.Provider<com.google.gson.Gson> gson;
    private javax.inject.Provider<Application> application;
    private javax.inject.Provider<DModel> dModel;
    private javax.inject.Provider<DContract.Model> dContract;
    private javax.inject.Provider<DContract.View> dView;
    private javax.inject.Provider<RxErrorHandler> rxErrorHandler;
    private javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;
    /**
     * Filled by DataSourceFactory, which calls appComponent.appManager(), whereas the appManager
     * field is filled from repositoryManager().
     */
    private javax.inject.Provider<com.jess.arms.integration.AppManager> dataSource;
    private javax.inject.Provider<DPresenter> dPresenter;

    /**
     * Only Builder.build calls this, after checking that module and appComponent are set.
     */
    private DaggerDFragmentComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Statements run top to bottom, and each create receives whatever the referenced fields hold
     * at that moment, so moving a consumer above its provider would pass null providers into it.
     */
    private void initialize(final Builder builder) {
        // 从 AppComponent 中取出全局依赖
        this.appManager = new AppManagerFactory(builder.appComponent);
        this.gson = new GsonFactory(builder.appComponent);
        this.application = new ApplicationFactory(builder.appComponent);

        // DModel needs appManager, gson and application, which is why those three are assigned
        // first.
        this.dModel = dagger.internal.DoubleCheck.provider(DModelModule_ProvideDModelFactory.create(appManager, gson, application));
        // Takes the module plus the cached dModel provider; its own DoubleCheck keeps one contract
        // model per component.
        this.dContract = dagger.internal.DoubleCheck.provider(DContractModule_ProvideDContractFactory.create(builder.module, dModel));
        this.dView = dagger.internal.DoubleCheck.provider(DViewModule_ProvideDViewFactory.create(builder.module));
        // No DoubleCheck here: these providers return whatever AppComponent hands back on each
        // call.
        this.rxErrorHandler = new RxErrorHandlerFactory(builder.appComponent);
        this.imageLoader = new ImageLoaderFactory(builder.appComponent);
        this.dataSource = new DataSourceFactory(builder.appComponent);
        // Built last from six providers; application is shared with the model factory above, so
        // both read from the same ApplicationFactory.
        this.dPresenter = dagger.internal.DoubleCheck.provider(DPresenterModule_ProvidePresenterFactory.create(dContract, dView, rxErrorHandler, application, imageLoader, dataSource));
    }

    @Override
    public void inject(DFragment fragment) {
        // Each call passes the same cached presenter; the fragment returned by injectFragment is
        // not used here.
        injectFragment(fragment);
    }

    private DFragment injectFragment(DFragment instance) {
        // dPresenter.get() creates the presenter on its first call and returns that object
        // afterwards, so fragments injected through one component end up with one shared
        // presenter.
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, dPresenter.get());
        return instance;
    }

    /**
     * Holds the two required inputs until build; there are no defaults, so omitting either setter
     * makes build throw.
     */
    public static final class Builder {
        private DModule module;
        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {
        }

        public DFragmentComponent build() {
            // With both inputs missing, only the DModule message is reported because this check
            // comes first.
            if (module == null) {
                throw new IllegalStateException(DModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDFragmentComponent(this);
        }

        public Builder dModule(DModule module) {
            // Rejects null at once with NullPointerException; calling dModule again overwrites the
            // previous module.
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Wraps AppComponent.repositoryManager() as a Provider and calls it anew on every get().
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
            // Turns a null result into a NullPointerException with a fixed message, so a missing
            // service fails here rather than being handed on as null.
            return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Gson is consumed only by the model factory in this component.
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
     * Its single provider instance is passed to both the model and presenter factories.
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
     * RxErrorHandler, ImageLoader and the dataSource AppManager from this and the next two
     * factories reach only the presenter factory, and each is re-read from AppComponent on every
     * get().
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
     * Same shape as the factories above, wrapping appComponent.appManager() with the same null
     * check.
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
