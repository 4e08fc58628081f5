/*
 * Dagger implementation of WFragmentComponent that gives a WFragment its WPresenter. A Builder
 * collects a WModule and an AppComponent, and build() validates both before the private
 * constructor runs initialize once. Adapter classes turn AppComponent accessors into Providers.
 * DoubleCheck-wrapped factories then yield a single WModel, SceneContract model, view and
 * presenter per component instance. inject pushes the cached presenter into the fragment through
 * the BaseFragment members injector.
 */
package com.zenrinex.whome.component;

import android.app.Application;

import com.zenrinex.whome.di.WModelFactory;
import com.zenrinex.whome.di.WModule;
import com.zenrinex.whome.di.WViewFactory;
import com.zenrinex.whome.mvp.contract.SceneContract;
import com.zenrinex.whome.mvp.model.WModel;
import com.zenrinex.whome.mvp.model.WModel_Factory;
import com.zenrinex.whome.mvp.presenter.WPresenter;
import com.zenrinex.whome.mvp.presenter.WPresenterFactory;
import com.zenrinex.whome.mvp.ui.fragment.WFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerWFragmentComponent implements WFragmentComponent {
    /**
     * The repository manager, Gson, Application, error handler, image loader and app manager come
     * through unscoped adapters that call the AppComponent on every get().
     */
    private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
    private Provider<com.google.gson.Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    /**
     * Cached by DoubleCheck: the first get() builds the WModel from the three adapters, and later
     * calls return it unchanged.
     */
    private Provider<WModel> wModelProvider;
    private Provider<SceneContract.Model> modelProvider;
    private Provider<SceneContract.View2> viewProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;
    private Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private Provider<WPresenter> wPresenterProvider;

    /**
     * Private, so the only path here is Builder.build with both inputs already checked.
     */
    private DaggerWFragmentComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fields are assigned in dependency order because each create call receives the provider
     * fields' values at that moment. Moving the presenter line above appManagerProvider would pass
     * null for that provider. Building the graph only stores the AppComponent in adapters, so its
     * accessors are not called yet.
     */
    private void initialize(Builder builder) {
        repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        gsonProvider = new GsonProvider(builder.appComponent);
        applicationProvider = new ApplicationProvider(builder.appComponent);
        wModelProvider = DoubleCheck.provider(WModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // The SceneContract model provider is built from the builder's WModule and the cached
        // WModel provider, and it is cached itself.
        modelProvider = DoubleCheck.provider(WModelFactory.create(builder.wModule, wModelProvider));
        viewProvider = DoubleCheck.provider(WViewFactory.create(builder.wModule));
        rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Six providers feed the presenter factory. applicationProvider is reused from the model
        // wiring, and the DoubleCheck wrapper limits this component to one WPresenter.
        wPresenterProvider = DoubleCheck.provider(WPresenterFactory.create(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    @Override
    public void inject(WFragment fragment) {
        // A fragment recreated later and injected through the same component gets the same
        // WPresenter, because the provider caches it.
        injectWFragment(fragment);
    }

    private WFragment injectWFragment(WFragment fragment) {
        // The fragment and the cached presenter are passed to com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter.
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(fragment, wPresenterProvider.get());
        return fragment;
    }

    /**
     * Each adapter here stores the AppComponent and forwards get() to a single accessor on every
     * call.
     */
    private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {
            // Turns a null accessor result into a NullPointerException with this message, raised
            // when get() runs rather than at build time.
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
     * Required inputs for build(). The setters can be chained in any order, and the last value set
     * is kept.
     */
    public static final class Builder {
        private WModule wModule;
        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {}

        public WFragmentComponent build() {
            // The WModule check comes first, so if both inputs are missing the message mentions
            // WModule.
            if (wModule == null) {
                throw new IllegalStateException(WModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerWFragmentComponent(this);
        }

        public Builder wModule(WModule wModule) {
            // Null is rejected here with NullPointerException, so build()'s IllegalStateException
            // only covers a setter never called.
            this.wModule = Preconditions.checkNotNull(wModule);
            return this;
        }

        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
