/*
 * Assembles the object graph for MyHomeActivity. A Builder collects an AppComponent and a
 * MyHomeModule. initialize() then chains Provider objects so that the home model, the contract
 * model, the contract view, a home-item list, the item adapter and the presenter are each created
 * once and cached. inject() hands the presenter and the adapter to the activity. Gson, the
 * Application, the repository manager, the error handler, the image loader and the AppManager are
 * fetched from the AppComponent on each request and are not cached here. The DoubleCheck wrappers
 * defer creation until their first get(), and inject() is the only place in this class that calls
 * one.
 */
package com.zenrinex.whome.component;

import android.app.Application;

import com.zenrinex.whome.di.HomeListAdapterFactory;
import com.zenrinex.whome.di.HomeListFactory;
import com.zenrinex.whome.di.MyHomeModelFactory;
import com.zenrinex.whome.di.MyHomeModule;
import com.zenrinex.whome.di.MyHomeViewFactory;
import com.zenrinex.whome.mvp.contract.HomeListContract;
import com.zenrinex.whome.mvp.model.MyHomeModel;
import com.zenrinex.whome.mvp.model.entity.HomeListData;
import com.zenrinex.whome.mvp.presenter.MyHomePresenter;
import com.zenrinex.whome.mvp.ui.activity.MyHomeActivity;
import com.zenrinex.whome.mvp.ui.adapter.HomeItemAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyHomeComponentImpl implements MyHomeComponent {
    private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;
    private Provider<com.google.gson.Gson> gson;
    private Provider<Application> application;
    private Provider<MyHomeModel> myHomeModel;
    private Provider<HomeListContract.Model> myHomeContractModel;
    private Provider<HomeListContract.View2> myHomeContractView;
    private Provider<RxErrorHandler> rxErrorHandler;
    private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;
    private Provider<com.jess.arms.integration.AppManager> appManager;
    /**
     * Cached list of home items. The adapter factory and the presenter factory both receive this
     * same provider, so they work on one list instance and see each other's changes.
     */
    private Provider<List<HomeListData.HomeItem>> homeMemberList;
    private Provider<HomeItemAdapter> homeMemberAdapter;
    private Provider<MyHomePresenter> presenter;

    /**
     * Private so that only Builder.build() can construct it, which guarantees both builder fields
     * are non-null before initialize() reads them.
     */
    private MyHomeComponentImpl(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }


    /**
     * Order matters. Each factory captures the Provider fields it is given at create() time, so a
     * field passed as an argument must already be assigned. Moving the myHomeModel line above the
     * repositoryManager line, for example, would hand its factory a null provider.
     */
    private void initialize(final Builder builder) {
        this.repositoryManager = new MyHomeComponentImpl.RepositoryManagerProvider(builder.appComponent);
        this.gson = new MyHomeComponentImpl.GsonProvider(builder.appComponent);
        this.application = new MyHomeComponentImpl.ApplicationProvider(builder.appComponent);
        // DoubleCheck.provider memoizes the first result. The model, contract model, view, list,
        // adapter and presenter are therefore each built once per component and reused by every
        // later get().
        this.myHomeModel = DoubleCheck.provider(com.zenrinex.whome.mvp.model.MyHomeModel_Factory.create(repositoryManager, gson, application));
        this.myHomeContractModel = DoubleCheck.provider(MyHomeModelFactory.create(builder.myHomeModule, myHomeModel));
        this.myHomeContractView = DoubleCheck.provider(MyHomeViewFactory.create(builder.myHomeModule));
        // The three AppComponent-backed providers below are not wrapped, so every get() asks the
        // AppComponent again. Whether that yields one instance is decided by the AppComponent.
        this.rxErrorHandler = new MyHomeComponentImpl.RxErrorHandlerProvider(builder.appComponent);
        this.imageLoader = new MyHomeComponentImpl.ImageLoaderProvider(builder.appComponent);
        this.appManager = new MyHomeComponentImpl.AppManagerProvider(builder.appComponent);
        this.homeMemberList = DoubleCheck.provider(HomeListFactory.create(builder.myHomeModule));
        // The adapter factory is built from the cached list provider, the same one the presenter
        // factory receives on the next line.
        this.homeMemberAdapter = DoubleCheck.provider(HomeListAdapterFactory.create(builder.myHomeModule, homeMemberList));
        this.presenter = DoubleCheck.provider(com.zenrinex.whome.mvp.presenter.MyHomePresenterFactory.create(myHomeContractModel, myHomeContractView, rxErrorHandler, application, imageLoader, appManager, homeMemberAdapter, homeMemberList));
    }

    @Override
    public void inject(MyHomeActivity activity) {
        injectMyHomeActivity(activity);
    }


    private MyHomeActivity injectMyHomeActivity(MyHomeActivity instance) {
        // The get() calls are where cached objects come into being. Because both providers are
        // memoized, every inject() on this component, even into a different activity, hands over
        // the same presenter and adapter.
        com.zenrinex.whome.base.ActivityMembersInjector.injectPresenter(instance, presenter.get());
        // This adapter is the same cached instance that was supplied to the presenter's factory,
        // so the activity and the presenter share it.
        com.zenrinex.whome.mvp.ui.activity.MyHomeActivityMembersInjector.injectAdapter(instance, homeMemberAdapter.get());
        return instance;
    }


    public static final class Builder {
        private com.jess.arms.di.component.AppComponent appComponent;

        private MyHomeModule myHomeModule;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the first missing dependency. The module is checked
         * before the AppComponent, so if neither is set the message names MyHomeModule.
         */
        public MyHomeComponent build() {
            if (myHomeModule == null) {
                throw new IllegalStateException(MyHomeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }

            return new MyHomeComponentImpl(this);
        }

        /**
         * Rejects null at once with a NullPointerException, so a null argument fails here rather
         * than later in build(). Calling a setter twice keeps the last value.
         */
        public Builder setMyHomeModule(MyHomeModule module) {
            this.myHomeModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts AppComponent.gson() to a Provider. Each get() delegates afresh and turns a null
     * result into a NullPointerException carrying the message below.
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
     * Same delegation for the Application, which both the model factory and the presenter factory
     * receive.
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
     * Supplies the repository manager, which only the model factory consumes. A null from the
     * AppComponent fails with a NullPointerException.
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
     * Supplies the error handler passed to the presenter factory, delegating to the AppComponent
     * on every get().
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
     * Supplies the image loader for the presenter, with the same null check as the other
     * delegating providers.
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
     * Supplies the AppManager for the presenter. It holds only the AppComponent reference and
     * keeps no state of its own.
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
