/*
 * Builds what MonitorListActivity needs from a MonitorListModule and an AppComponent, and puts it
 * into the activity when inject is called. Activity-level objects sit behind DoubleCheck, so each
 * is made on the first get and then reused. App services come from the AppComponent on every get.
 * The camera list is made once and shared, so the presenter and the adapter work on one list
 * instance, and rows the presenter adds are the rows the adapter shows.
 */
package com.zenrinex.whome.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zenrinex.whome.app.utils.decoration.SpaceItemDecoration;
import com.zenrinex.whome.di.module.MonitorListModule;
import com.zenrinex.whome.mvp.contract.MonitorListContract;
import com.zenrinex.whome.mvp.model.MonitorListModel;
import com.zenrinex.whome.mvp.model.entity.MonitorListData;
import com.zenrinex.whome.mvp.presenter.MonitorListPresenter;
import com.zenrinex.whome.mvp.ui.activity.MonitorListActivity;
import com.zenrinex.whome.mvp.ui.activity.MonitorListActivity_MembersInjector;
import com.zenrinex.whome.mvp.ui.adapter.MonitorListAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires MonitorListActivity: model, view, presenter, the camera list, its adapter and row spacing
 * are made once per component from MonitorListModule and the services of the app component.
 */
public final class MonitorListComponent {
    private Provider<MonitorListContract.Model> model;
    private Provider<MonitorListContract.MonitorListView> view;
    private Provider<MonitorListPresenter> presenter;
    private Provider<List<MonitorListData.Monitor>> monitors;
    private Provider<MonitorListAdapter> adapter;
    private Provider<SpaceItemDecoration> itemDecoration;

    private MonitorListComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        final AppComponent app = builder.appComponent;
        // These providers are not memoized. A null from the AppComponent throws
        // NullPointerException with NULL_APP at get time, not at build time.
        Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NULL_APP);
        Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NULL_APP);
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NULL_APP);
        Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NULL_APP);
        Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NULL_APP);
        Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NULL_APP);
        // The concrete model receives the repository manager, Gson and Application, and the module
        // returns it under the contract type.
        this.model = DoubleCheck.provider(() -> builder.module.provideModel(
                new MonitorListModel(repositoryManager.get(), gson.get(), application.get())));
        this.view = DoubleCheck.provider(() -> builder.module.provideView());
        this.monitors = DoubleCheck.provider(() -> builder.module.provideMonitorList());
        // The lambda reads monitors only when it runs, so the adapter wraps the same list instance
        // the presenter receives.
        this.adapter = DoubleCheck.provider(() -> builder.module.provideAdapter(monitors.get()));
        this.itemDecoration = DoubleCheck.provider(() -> builder.module.provideItemDecoration());
        // The presenter receives both the shared list and the adapter built over it. Because this
        // is a lambda, it reads the fields only on the first get, so the order of the assignments
        // here does not matter.
        this.presenter = DoubleCheck.provider(() -> new MonitorListPresenter(model.get(), view.get(),
                errorHandler.get(), application.get(), imageLoader.get(), appManager.get(), monitors.get(),
                adapter.get()));
    }

    private static final String NULL_APP = "Cannot return null from a non-@Nullable component method";

    public void inject(MonitorListActivity activity) {
        // Getting the presenter first builds the model, view, list and adapter. The adapter
        // injected next is the same object the presenter holds.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenter.get());
        MonitorListActivity_MembersInjector.injectAdapter(activity, adapter.get());
        // The spacing is computed from the module view's context on this first get.
        MonitorListActivity_MembersInjector.injectItemDecoration(activity, itemDecoration.get());
    }

    public static final class Builder {
        private MonitorListModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the module if it is missing; otherwise it names
         * AppComponent if that is missing.
         */
        public MonitorListComponent build() {
            if (module == null) {
                throw new IllegalStateException(MonitorListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new MonitorListComponent(this);
        }

        /**
         * This setter is named monitorListModule, unlike the module setter of the other two
         * components. A null argument throws NullPointerException.
         */
        public Builder monitorListModule(MonitorListModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
