/*
 * Wires DefenceSettingActivity to its presenter using a DefenceSettingModule and an AppComponent.
 * Setup happens once, in the private constructor called by Builder.build. There, initialize chains
 * the providers: the model draws on three AppComponent services, the contract model and view draw
 * on the module, and the presenter draws on both groups. Four of those providers are
 * DoubleCheck-wrapped and cache their object, while the six nested factories call AppComponent
 * every time. Injection is the only place the presenter is requested, so it is created on the
 * first inject and reused for any later one on this component.
 */
package com.zenrinex.whome.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zenrinex.whome.di.module.DefenceSettingContractModule_ProvideDefenceSettingContractFactory;
import com.zenrinex.whome.di.module.DefenceSettingModule;
import com.zenrinex.whome.di.module.DefenceSettingViewModule_ProvideDefenceSettingViewFactory;
import com.zenrinex.whome.mvp.contract.DefenceSettingContract;
import com.zenrinex.whome.mvp.model.DefenceSettingModel;
import com.zenrinex.whome.mvp.model.DefenceSettingModelFactory;
import com.zenrinex.whome.mvp.presenter.DefenceSettingPresenter;
import com.zenrinex.whome.mvp.presenter.DefenceSettingPresenterModule_ProvidePresenterFactory;
import com.zenrinex.whome.mvp.ui.activity.DefenceSettingActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * {@link DefenceSettingComponent} 的 Dagger 实现,向 {@link DefenceSettingActivity} 注入 {@link DefenceSettingPresenter}
 */
public final class DaggerDefenceSettingComponent implements DefenceSettingComponent {
    /**
     * Provider fields assigned only in initialize; the DoubleCheck-wrapped ones hold the objects
     * scoped to this component.
     */
    private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appManager;
    private javax.inject.Provider<com.google.gson.Gson> gson;
    private javax.inject.Provider<Application> application;
    private javax.inject.Provider<DefenceSettingModel> defenceSettingModel;
    private javax.inject.Provider<DefenceSettingContract.Model> defenceSettingContract;
    private javax.inject.Provider<DefenceSettingContract.View> defenceSettingView;
    private javax.inject.Provider<RxErrorHandler> rxErrorHandler;
    private javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;
    /**
     * Holds AppComponent.appManager(), whereas the appManager field holds repositoryManager();
     * rely on the types when tracing these.
     */
    private javax.inject.Provider<com.jess.arms.integration.AppManager> dataSource;
    private javax.inject.Provider<DefenceSettingPresenter> defenceSettingPresenter;

    /**
     * Private, so a component can only come from Builder.build, which has already rejected missing
     * inputs.
     */
    private DaggerDefenceSettingComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order is a dependency rule: a field passed to a create call must already be assigned, or
     * create receives null, so the presenter comes after every provider it lists.
     */
    private void initialize(final Builder builder) {
        // 从 AppComponent 中取出全局依赖
        this.appManager = new AppManagerFactory(builder.appComponent);
        this.gson = new GsonFactory(builder.appComponent);
        this.application = new ApplicationFactory(builder.appComponent);

        // DefenceSettingModelFactory combines the three AppComponent providers; DoubleCheck limits
        // the model to one instance for this component.
        this.defenceSettingModel = dagger.internal.DoubleCheck.provider(DefenceSettingModelFactory.create(appManager, gson, application));
        // The contract model is derived from the module and the cached model provider, and is
        // itself cached.
        this.defenceSettingContract = dagger.internal.DoubleCheck.provider(DefenceSettingContractModule_ProvideDefenceSettingContractFactory.create(builder.module, defenceSettingModel));
        this.defenceSettingView = dagger.internal.DoubleCheck.provider(DefenceSettingViewModule_ProvideDefenceSettingViewFactory.create(builder.module));
        // Plain factories without caching, so each get() re-reads AppComponent.
        this.rxErrorHandler = new RxErrorHandlerFactory(builder.appComponent);
        this.imageLoader = new ImageLoaderFactory(builder.appComponent);
        this.dataSource = new DataSourceFactory(builder.appComponent);
        // Six providers in the order the presenter factory's create expects; application here is
        // the same provider the model uses.
        this.defenceSettingPresenter = dagger.internal.DoubleCheck.provider(DefenceSettingPresenterModule_ProvidePresenterFactory.create(defenceSettingContract, defenceSettingView, rxErrorHandler, application, imageLoader, dataSource));
    }

    @Override
    public void inject(DefenceSettingActivity activity) {
        // Forwards to injectActivity; repeated calls hand over the same presenter rather than a
        // new one.
        injectActivity(activity);
    }

    private DefenceSettingActivity injectActivity(DefenceSettingActivity instance) {
        // The first get() builds the presenter through DoubleCheck; any later activity injected by
        // this component receives that same instance.
        BaseActivity_MembersInjector.injectMPresenter(instance, defenceSettingPresenter.get());
        return instance;
    }

    /**
     * No default module or AppComponent exists, so both setters must be called before build.
     */
    public static final class Builder {
        private DefenceSettingModule module;
        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {
        }

        public DefenceSettingComponent build() {
            // The message is the module's canonical class name followed by the words must be set;
            // this check runs before the AppComponent one.
            if (module == null) {
                throw new IllegalStateException(DefenceSettingModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDefenceSettingComponent(this);
        }

        public Builder defenceSettingModule(DefenceSettingModule module) {
            // A null module throws NullPointerException here, before build is reached; a repeat
            // call replaces the stored module.
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Each nested factory keeps only the AppComponent reference and calls one accessor per get();
     * this one calls repositoryManager().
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
            // A null from AppComponent is turned into a NullPointerException with the text below.
            return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only by the model factory.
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
     * Shared by the model and presenter factories through the application field.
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
     * This factory and the image loader factory below each feed only the presenter factory.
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
     * Serves the dataSource field by calling appComponent.appManager() on each get().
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
