/*
 * Builds the dependency graph for BindThirdActivity from a BindThirdModule and an AppComponent,
 * then gives the activity its presenter. Builder requires both inputs and passes itself to the
 * private constructor. The constructor's initialize method wires providers in dependency order:
 * six nested factories read shared services from AppComponent, and DoubleCheck-wrapped providers
 * build the model, contract model, view and presenter on top of them. The presenter is created by
 * the first inject call, and the same component hands that one presenter to every later inject.
 */
package com.zenrinex.whome.component;

import android.app.Application;

import com.zenrinex.whome.base.ActivityMembersInjector;
import com.zenrinex.whome.di.module.BindThirdContractModule_ProvideBindThirdContractFactory;
import com.zenrinex.whome.di.module.BindThirdModule;
import com.zenrinex.whome.di.module.BindThirdViewModule_ProvideBindThirdViewFactory;
import com.zenrinex.whome.mvp.contract.BindThirdContract;
import com.zenrinex.whome.mvp.model.BindThirdModel;
import com.zenrinex.whome.mvp.model.BindThirdModelModule_ProvideBindThirdModelFactory;
import com.zenrinex.whome.mvp.presenter.BindThirdPresenter;
import com.zenrinex.whome.mvp.presenter.BindThirdPresenterModule_ProvidePresenterFactory;
import com.zenrinex.whome.mvp.ui.activity.BindThirdActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * {@link BindThirdComponent} 的 Dagger 实现,向 {@link BindThirdActivity} 注入 {@link BindThirdPresenter}
 */
public final class DaggerBindThirdComponent implements BindThirdComponent {
    /**
     * Fields hold providers, not objects, so initialize can wire them before anything is built;
     * only the four set through DoubleCheck cache what they return.
     */
    private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appManager;
    private javax.inject.Provider<com.google.gson.Gson> gson;
    private javax.inject.Provider<Application> application;
    private javax.inject.Provider<BindThirdModel> bindThirdModel;
    private javax.inject.Provider<BindThirdContract.Model> bindThirdContract;
    private javax.inject.Provider<BindThirdContract.View> bindThirdView;
    private javax.inject.Provider<RxErrorHandler> rxErrorHandler;
    private javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;
    /**
     * Returns appComponent.appManager() as an AppManager, while the appManager field returns
     * repositoryManager(); pair these by type, not name, when rewiring.
     */
    private javax.inject.Provider<com.jess.arms.integration.AppManager> dataSource;
    private javax.inject.Provider<BindThirdPresenter> bindThirdPresenter;

    /**
     * Reached only through Builder.build, so both builder fields are non-null by the time
     * initialize reads them.
     */
    private DaggerBindThirdComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Java passes each provider field's current value to create, so a field still unassigned at
     * that point would be passed as null; a provider must be assigned before any line that uses
     * it, and moving the presenter line up would hand it null providers.
     */
    private void initialize(final Builder builder) {
        // 从 AppComponent 中取出全局依赖
        this.appManager = new AppManagerFactory(builder.appComponent);
        this.gson = new GsonFactory(builder.appComponent);
        this.application = new ApplicationFactory(builder.appComponent);

        // Uses the three AppComponent providers assigned just above; DoubleCheck builds the model
        // at most once per component.
        this.bindThirdModel = dagger.internal.DoubleCheck.provider(BindThirdModelModule_ProvideBindThirdModelFactory.create(appManager, gson, application));
        this.bindThirdContract = dagger.internal.DoubleCheck.provider(BindThirdContractModule_ProvideBindThirdContractFactory.create(builder.module, bindThirdModel));
        // Depends on the module alone, and after the first get() the same view object is returned
        // for the life of this component.
        this.bindThirdView = dagger.internal.DoubleCheck.provider(BindThirdViewModule_ProvideBindThirdViewFactory.create(builder.module));
        // These three are not wrapped in DoubleCheck, so every get() calls AppComponent again;
        // this component caches none of them.
        this.rxErrorHandler = new RxErrorHandlerFactory(builder.appComponent);
        this.imageLoader = new ImageLoaderFactory(builder.appComponent);
        this.dataSource = new DataSourceFactory(builder.appComponent);
        // Assigned last because it needs six providers; application is the same provider given to
        // the model factory, so both draw on one ApplicationFactory.
        this.bindThirdPresenter = dagger.internal.DoubleCheck.provider(BindThirdPresenterModule_ProvidePresenterFactory.create(bindThirdContract, bindThirdView, rxErrorHandler, application, imageLoader, dataSource));
    }

    @Override
    public void inject(BindThirdActivity activity) {
        injectActivity(activity);
    }

    private BindThirdActivity injectActivity(BindThirdActivity instance) {
        // The first get() triggers the presenter's creation; later injects on this component
        // receive that same object, so activities injected through one component would share a
        // presenter.
        BaseActivityInjector.inject(instance, bindThirdPresenter.get());
        return instance;
    }

    /**
     * Collects the two required inputs; setters reject null immediately, and a second call to a
     * setter replaces the earlier value.
     */
    public static final class Builder {
        private BindThirdModule module;
        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {
        }

        public BindThirdComponent build() {
            // module is checked first, so when both are missing the message names BindThirdModule
            // only.
            if (module == null) {
                throw new IllegalStateException(BindThirdModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerBindThirdComponent(this);
        }

        public Builder bindThirdModule(BindThirdModule module) {
            // A null module fails here with NullPointerException rather than later at build with
            // IllegalStateException.
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts AppComponent.repositoryManager() to Provider; it keeps no result and calls the
     * accessor on every get().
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
            // A null from AppComponent becomes a NullPointerException with the message below
            // instead of being passed on as null.
            return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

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
     * Its provider feeds both the model and the presenter factories.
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
     * This factory and the next one feed only the presenter factory; each calls its AppComponent
     * accessor on every get() and rejects null the same way.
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
     * Supplies the dataSource field from AppComponent.appManager(), again with no caching and the
     * same null check.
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
