/*
 * Builds and injects the object graph for SecurityChildrenActivity. A Builder collects a
 * SecurityChildrenModule and an AppComponent, and initialize wires javax.inject providers in
 * dependency order. App-wide objects are fetched from the AppComponent on every request. The
 * model, contract model and view, device list, adapter, presenter and divider decoration are
 * wrapped in DoubleCheck, so each is created at most once per component. inject reads the
 * presenter, adapter and decoration from those providers and hands them to the activity's member
 * injectors. The list and adapter providers given to the presenter factory are the same memoized
 * ones the activity reads from.
 */
package com.zenrinex.whome.component;

import android.app.Application;

import com.zenrinex.whome.app.utils.b.DividerItemDecoration;
import com.zenrinex.whome.di.SecurityChildrenAdapterFactory;
import com.zenrinex.whome.di.SecurityChildrenContractFactory;
import com.zenrinex.whome.di.SecurityChildrenLayoutManagerFactory;
import com.zenrinex.whome.di.SecurityChildrenListFactory;
import com.zenrinex.whome.di.SecurityChildrenModule;
import com.zenrinex.whome.di.SecurityChildrenViewFactory;
import com.zenrinex.whome.mvp.contract.SecurityContract;
import com.zenrinex.whome.mvp.model.SecurityChildrenModel;
import com.zenrinex.whome.mvp.model.SecurityChildrenModelFactory;
import com.zenrinex.whome.mvp.model.entity.SecurityDeviceData;
import com.zenrinex.whome.mvp.presenter.SecurityChildrenPresenter;
import com.zenrinex.whome.mvp.presenter.SecurityChildrenPresenterFactory;
import com.zenrinex.whome.mvp.ui.activity.SecurityChildrenActivity;
import com.zenrinex.whome.mvp.ui.activity.SecurityChildrenActivityMembersInjector;
import com.zenrinex.whome.mvp.ui.adapter.SecurityChildAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each instance keeps its own memoized objects, so two components built separately never share a
 * model, presenter, list, adapter or decoration.
 */
public final class DaggerSecurityChildrenComponent implements SecurityChildrenComponent {
    /**
     * Every provider is assigned once in initialize. DoubleCheck-wrapped providers keep their
     * first result, while the AppComponent-backed ones fetch a fresh value on each get().
     */
    private javax.inject.Provider<Application> application;
    private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;
    private javax.inject.Provider<com.google.gson.Gson> gson;
    private javax.inject.Provider<SecurityChildrenModel> securityChildrenModel;
    private javax.inject.Provider<SecurityContract.Model> childrenContractModel;
    private javax.inject.Provider<SecurityContract.View2> childrenContractView;
    private javax.inject.Provider<RxErrorHandler> errorHandler;
    private javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;
    private javax.inject.Provider<com.jess.arms.integration.AppManager> appExtras;
    private javax.inject.Provider<SecurityChildrenPresenter> securityChildrenPresenter;
    /**
     * One memoized list feeds both the adapter factory and the presenter factory, so both get the
     * same list object.
     */
    private javax.inject.Provider<List<SecurityDeviceData.DeviceInfo.ChildDevice>> childDeviceList;
    private javax.inject.Provider<SecurityChildAdapter> childrenAdapter;
    /**
     * Supplies the DividerItemDecoration that inject passes to injectHelper. It depends only on
     * the module.
     */
    private javax.inject.Provider<DividerItemDecoration> tipDialog;

    /**
     * Reached only from Builder.build, which has already rejected a missing module or
     * AppComponent, so no provider here is built around a null.
     */
    private DaggerSecurityChildrenComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider is assigned before any factory that takes it as an argument.
     * repositoryManager, gson and application come before the model, the model before the contract
     * model, and childDeviceList before the adapter. All eight presenter inputs come before the
     * presenter. Moving a line above its inputs would hand a still-null field to a factory.
     * DoubleCheck defers calling each wrapped factory until the first get().
     */
    private void initialize(final Builder builder) {
        // These three are not cached, so a change in what appComponent returns is seen on the next
        // get().
        this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);
        this.gson = new GsonProvider(builder.appComponent);
        this.application = new ApplicationProvider(builder.appComponent);
        // The first get() builds the model from the three providers above, and later calls return
        // that same object.
        this.securityChildrenModel =
                dagger.internal.DoubleCheck.provider(
                        SecurityChildrenModelFactory.create(repositoryManager, gson, application));
        // Pairs the module with the model provider to yield the SecurityContract.Model the
        // presenter receives.
        this.childrenContractModel =
                dagger.internal.DoubleCheck.provider(
                        SecurityChildrenContractFactory.create(
                                builder.module, securityChildrenModel));
        this.childrenContractView =
                dagger.internal.DoubleCheck.provider(
                        SecurityChildrenViewFactory.create(builder.module));
        this.errorHandler = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoader = new ImageLoaderProvider(builder.appComponent);
        this.appExtras = new AppExtrasProvider(builder.appComponent);
        // Depends only on the module, and is assigned before the adapter and presenter that
        // consume it.
        this.childDeviceList = dagger.internal.DoubleCheck.provider(SecurityChildrenListFactory.create(builder.module));
        this.childrenAdapter = dagger.internal.DoubleCheck.provider(SecurityChildrenAdapterFactory.create(builder.module,childDeviceList));
        this.securityChildrenPresenter =
                dagger.internal.DoubleCheck.provider(
                        SecurityChildrenPresenterFactory.create(
                                childrenContractModel,
                                childrenContractView,
                                errorHandler,
                                application,
                                imageLoader,
                                appExtras,
                                childrenAdapter,
                                childDeviceList));
        // Independent of every other provider here, so its position after the presenter has no
        // effect on them.
        this.tipDialog = dagger.internal.DoubleCheck.provider(SecurityChildrenLayoutManagerFactory.create(builder.module));
    }

    @Override
    public void inject(SecurityChildrenActivity activity) {
        injectActivity(activity);
    }

    /**
     * The presenter is resolved first. Because the adapter and list are presenter inputs, that
     * call may already have created them, and childrenAdapter.get() then returns the cached
     * adapter rather than a second one. Injecting twice delivers the same three objects both
     * times.
     */
    private SecurityChildrenActivity injectActivity(SecurityChildrenActivity instance) {
        com.zenrinex.whome.base.ActivityMembersInjector.injectPresenter(
                instance, securityChildrenPresenter.get());
        SecurityChildrenActivityMembersInjector.injectAdapter(instance, childrenAdapter.get());
        SecurityChildrenActivityMembersInjector.injectHelper(instance, tipDialog.get());
        return instance;
    }

    /**
     * Both setters must be called before build. Each setter throws NullPointerException for a null
     * argument at the moment it is called.
     */
    public static final class Builder {
        private SecurityChildrenModule module;

        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {}

        /**
         * The module is checked first. For example, setAppComponent(app).build() without setModule
         * fails with the SecurityChildrenModule canonical name plus " must be set", before the
         * AppComponent is looked at.
         */
        public SecurityChildrenComponent build() {
            if (module == null) {
                throw new IllegalStateException(SecurityChildrenModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSecurityChildrenComponent(this);
        }

        public Builder setModule(SecurityChildrenModule module) {
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Bridges AppComponent.application() to a Provider. A null result becomes a
     * NullPointerException with the given message instead of a null injection.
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
     * Feeds the model factory. It asks the AppComponent on each get() and rejects a null result.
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
     * Feeds the model factory alongside the repository manager. It is uncached and null-checked.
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
     * Feeds the presenter factory. It is uncached and null-checked.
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
     * Adapts appComponent.appManager() for the presenter's appExtras input.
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
     * Supplies the presenter's RxErrorHandler from the AppComponent, with the same null check.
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
