/*
 * Hands an OblatixDeviceListActivity a presenter, a list adapter and an item decoration. The
 * presenter, adapter and decoration come from cached providers, and one cached device list is
 * shared by the adapter and the presenter. The app-service lambdas are not cached and query the
 * app component on each get(). Call the Builder setters, then build, then inject.
 */
package com.zenrinex.whome.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.zenrinex.whome.app.utils.decoration.SpaceItemDecoration;
import com.zenrinex.whome.base.ActivityMembersInjector;
import com.zenrinex.whome.di.module.OblatixDeviceInfoListFactory;
import com.zenrinex.whome.di.module.OblatixDeviceListAdapterFactory;
import com.zenrinex.whome.di.module.OblatixDeviceListModule;
import com.zenrinex.whome.di.module.OblatixDeviceListViewFactory;
import com.zenrinex.whome.mvp.contract.OblatixDeviceListContract;
import com.zenrinex.whome.mvp.model.OblatixDeviceListModel;
import com.zenrinex.whome.mvp.presenter.OblatixDeviceListPresenter;
import com.zenrinex.whome.mvp.presenter.OblatixDeviceListPresenterFactory;
import com.zenrinex.whome.mvp.ui.activity.OblatixDeviceListActivity;
import com.zenrinex.whome.mvp.ui.activity.OblatixDeviceListActivity_MembersInjector;
import com.zenrinex.whome.mvp.ui.adapter.OblatixDeviceListAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires OblatixDeviceListActivity from OblatixDeviceListModule's factories and the app
 * component's services; everything is made once per component.
 */
public final class OblatixDeviceListComponent {
    /**
     * Message for the NullPointerException thrown when the app component returns null to any
     * service lambda.
     */
    private static final String NULL_APP = "Cannot return null from a non-@Nullable component method";

    /**
     * These three fields back inject. All other providers are reachable only through the factories
     * that captured them.
     */
    private Provider<OblatixDeviceListPresenter> presenter;
    private Provider<OblatixDeviceListAdapter> adapter;
    private Provider<SpaceItemDecoration> itemDecoration;

    private OblatixDeviceListComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * module and appComponent are non-null, since only build calls the constructor. Each provider
     * is created here, but no object is built until the first get().
     */
    private void initialize(final Builder builder) {
        final AppComponent app = builder.appComponent;
        // Not cached: each get() calls app again and throws NullPointerException on a null result.
        Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NULL_APP);
        Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NULL_APP);
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NULL_APP);
        Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NULL_APP);
        Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NULL_APP);
        Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NULL_APP);
        // Cached, so the module's wrapped model always wraps one model. Two factory classes share
        // this simple name across packages, so both are fully qualified.
        Provider<OblatixDeviceListModel> deviceListModel = DoubleCheck.provider(
                com.zenrinex.whome.mvp.model.OblatixDeviceListModelFactory.create(repositoryManager, gson, application));
        Provider<OblatixDeviceListContract.Model> model = DoubleCheck.provider(
                com.zenrinex.whome.di.module.OblatixDeviceListModelFactory.create(builder.module, deviceListModel));
        Provider<OblatixDeviceListContract.View> view = DoubleCheck.provider(OblatixDeviceListViewFactory.create(builder.module));
        // One cached list. The adapter factory and the presenter factory both get this provider,
        // so both receive the same list object.
        Provider<List<EZDeviceInfo>> devices = DoubleCheck.provider(OblatixDeviceInfoListFactory.create(builder.module));
        // Cached; the adapter injected into the activity is the same instance this provider hands
        // to the presenter factory.
        this.adapter = DoubleCheck.provider(OblatixDeviceListAdapterFactory.create(builder.module, devices));
        // Reads builder.module on the first get(), not at build time, so this provider keeps a
        // reference to the builder.
        this.itemDecoration = DoubleCheck.provider(() -> builder.module.provideTransform());
        // The first get() builds the model chain and reads the app services, so a null service
        // throws during inject.
        this.presenter = DoubleCheck.provider(OblatixDeviceListPresenterFactory.create(model, view, errorHandler,
                application, imageLoader, appManager, adapter, devices));
    }

    /**
     * All three values are cached, so a second activity injected with this component receives the
     * same presenter, adapter and decoration.
     */
    public void inject(OblatixDeviceListActivity activity) {
        ActivityMembersInjector.injectPresenter(activity, presenter.get());
        OblatixDeviceListActivity_MembersInjector.injectAdapter(activity, adapter.get());
        OblatixDeviceListActivity_MembersInjector.injectItemDecoration(activity, itemDecoration.get());
    }

    public static final class Builder {
        private OblatixDeviceListModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the missing type when a setter was not called.
         */
        public OblatixDeviceListComponent build() {
            if (module == null) {
                throw new IllegalStateException(OblatixDeviceListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new OblatixDeviceListComponent(this);
        }

        /**
         * Rejects null with NullPointerException at once; a repeated call overwrites the earlier
         * module.
         */
        public Builder activityModule(OblatixDeviceListModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
