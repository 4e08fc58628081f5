/*
 * Dagger implementation of WebComponent that supplies WebActivity with a WebPresenter. Callers use
 * builder(), provide a WebModule and an AppComponent, and call build(), which refuses to proceed
 * if either is missing. initialize then wires adapter Providers over AppComponent accessors into
 * DoubleCheck-cached factories for WebModel, the RoomContract model and view, and the presenter.
 * inject fetches the single cached presenter and hands it to the activity via
 * ActivityMembersInjector.
 */
package com.zenrinex.whome.component;

import android.app.Application;

import com.zenrinex.whome.base.ActivityMembersInjector;
import com.zenrinex.whome.di.WebModelFactory;
import com.zenrinex.whome.di.WebModule;
import com.zenrinex.whome.di.WebViewFactory;
import com.zenrinex.whome.mvp.contract.RoomContract;
import com.zenrinex.whome.mvp.model.WebModel;
import com.zenrinex.whome.mvp.model.WebModel_Factory;
import com.zenrinex.whome.mvp.presenter.WebPresenter;
import com.zenrinex.whome.mvp.presenter.WebPresenterFactory;
import com.zenrinex.whome.mvp.ui.activity.WebActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerWebComponent implements WebComponent {
    /**
     * Unscoped: these adapter-backed providers query the AppComponent each time get() is called.
     */
    private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
    private Provider<com.google.gson.Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    /**
     * DoubleCheck makes this produce one WebModel per component instance, created on the first
     * get().
     */
    private Provider<WebModel> webModelProvider;
    private Provider<RoomContract.Model> modelProvider;
    private Provider<RoomContract.View2> viewProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;
    private Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private Provider<WebPresenter> webPresenterProvider;

    /**
     * Runs initialize exactly once, and it is reachable only through Builder.build after
     * validation.
     */
    private DaggerWebComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignments follow dependencies, since every create call is given the provider fields as
     * they stand at that point. Any field still unassigned would go in as null. No AppComponent
     * accessor runs here, because the adapters just store the component.
     */
    private void initialize(Builder builder) {
        repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        gsonProvider = new GsonProvider(builder.appComponent);
        applicationProvider = new ApplicationProvider(builder.appComponent);
        webModelProvider = DoubleCheck.provider(WebModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // The RoomContract model provider combines the builder's WebModule with the cached
        // WebModel provider and is cached again on top.
        modelProvider = DoubleCheck.provider(WebModelFactory.create(builder.webModule, webModelProvider));
        viewProvider = DoubleCheck.provider(WebViewFactory.create(builder.webModule));
        rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The presenter draws on six providers, with applicationProvider also used by the model.
        // Caching means the component never makes a second WebPresenter.
        webPresenterProvider = DoubleCheck.provider(WebPresenterFactory.create(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    @Override
    public void inject(WebActivity activity) {
        // Injecting several activities through one component shares one presenter among them,
        // because the provider caches it.
        injectWebActivity(activity);
    }

    private WebActivity injectWebActivity(WebActivity activity) {
        // The first get() here triggers the presenter's creation, and later calls return the
        // stored one.
        ActivityMembersInjector.injectPresenter(activity, webPresenterProvider.get());
        return activity;
    }

    /**
     * Each adapter class below keeps the AppComponent and forwards get() straight to one accessor,
     * caching nothing.
     */
    private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {
            // If the accessor returns null, get() fails with a NullPointerException carrying this
            // message, long after build() succeeded.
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
     * Collects the WebModule and AppComponent. The setters return this for chaining, and a later
     * call overwrites an earlier one.
     */
    public static final class Builder {
        private WebModule webModule;
        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {}

        public WebComponent build() {
            // Checked before the AppComponent, so a builder with neither set reports WebModule.
            if (webModule == null) {
                throw new IllegalStateException(WebModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerWebComponent(this);
        }

        public Builder webModule(WebModule webModule) {
            // A null argument fails here with NullPointerException instead of reaching build().
            this.webModule = Preconditions.checkNotNull(webModule);
            return this;
        }

        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
