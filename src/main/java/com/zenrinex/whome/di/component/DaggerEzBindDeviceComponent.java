/*
 * Builds the object graph for EzBindDeviceActivity, which receives a presenter, a list adapter and
 * an item decoration. The builder needs a BindDeviceModule and an AppComponent. initialize()
 * layers providers: app services feed a BindDeviceModel, the module wraps it as the contract
 * model, and the module also supplies the view, the list of bindable devices, the adapter and the
 * decoration. The presenter takes the model, view, app services, adapter and list. All screen
 * objects are cached per component, so the adapter and the presenter share one list instance.
 */
package com.zenrinex.whome.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zenrinex.whome.app.utils.decoration.SpaceItemDecoration;
import com.zenrinex.whome.di.module.BindDeviceModule;
import com.zenrinex.whome.di.module.BindDeviceViewFactory;
import com.zenrinex.whome.di.module.OblatixIpcCanBindAdapterFactory;
import com.zenrinex.whome.di.module.OblatixIpcCanBindListFactory;
import com.zenrinex.whome.di.module.RoundedCornersTransformFactory;
import com.zenrinex.whome.mvp.contract.BindDeviceContract;
import com.zenrinex.whome.mvp.model.BindDeviceModel;
import com.zenrinex.whome.mvp.model.entity.OblatixIpcCanBindListData;
import com.zenrinex.whome.mvp.presenter.EzBindDevicePresenter;
import com.zenrinex.whome.mvp.presenter.EzBindDevicePresenterFactory;
import com.zenrinex.whome.mvp.ui.activity.EzBindDeviceActivity;
import com.zenrinex.whome.mvp.ui.activity.EzBindDeviceActivityMembersInjector;
import com.zenrinex.whome.mvp.ui.adapter.EzBindDeviceAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires EzBindDeviceActivity from BindDeviceModule's factories and the app component's services;
 * everything is made once per component.
 */
public final class DaggerEzBindDeviceComponent {
    private static final String NULL_APP = "Cannot return null from a non-@Nullable component method";

    private Provider<EzBindDevicePresenter> presenter;
    private Provider<EzBindDeviceAdapter> adapter;
    private Provider<SpaceItemDecoration> itemDecoration;

    private DaggerEzBindDeviceComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        final AppComponent app = builder.appComponent;
        // These six only forward to the app component with a null check and are not cached; every
        // get() calls the app component again.
        Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NULL_APP);
        Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NULL_APP);
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NULL_APP);
        Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NULL_APP);
        Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NULL_APP);
        Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NULL_APP);
        // Fully qualified because two classes share the simple name BindDeviceModelFactory: this
        // one builds the concrete model, and the one below lets the module wrap it as the contract
        // type.
        Provider<BindDeviceModel> bindDeviceModel = DoubleCheck.provider(
                com.zenrinex.whome.mvp.model.BindDeviceModelFactory.create(repositoryManager, gson, application));
        Provider<BindDeviceContract.Model> model = DoubleCheck.provider(
                com.zenrinex.whome.di.module.BindDeviceModelFactory.create(builder.module, bindDeviceModel));
        Provider<BindDeviceContract.View> view = DoubleCheck.provider(BindDeviceViewFactory.create(builder.module));
        // Cached so that the adapter and the presenter receive the very same list object.
        Provider<List<OblatixIpcCanBindListData.OblatixIpcCanBindInfo>> canBindList =
                DoubleCheck.provider(OblatixIpcCanBindListFactory.create(builder.module));
        this.adapter = DoubleCheck.provider(OblatixIpcCanBindAdapterFactory.create(builder.module, canBindList));
        this.itemDecoration = DoubleCheck.provider(RoundedCornersTransformFactory.create(builder.module));
        // Assigned last because create takes the current values of the adapter and list providers,
        // which must already be set above.
        this.presenter = DoubleCheck.provider(EzBindDevicePresenterFactory.create(model, view, errorHandler,
                application, imageLoader, appManager, adapter, canBindList));
    }

    public void inject(EzBindDeviceActivity activity) {
        // A new members injector is made per call, but it pulls presenter, adapter and decoration
        // from the cached providers, so repeated injects on one component reuse the same three
        // objects.
        EzBindDeviceActivityMembersInjector.create(presenter, adapter, itemDecoration).injectMembers(activity);
    }

    public static final class Builder {
        private BindDeviceModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are mandatory; a missing one throws IllegalStateException naming its class.
         */
        public DaggerEzBindDeviceComponent build() {
            if (module == null) {
                throw new IllegalStateException(BindDeviceModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerEzBindDeviceComponent(this);
        }

        /**
         * A null argument fails here with NullPointerException rather than later at build().
         */
        public Builder ezBindDeviceModule(BindDeviceModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
