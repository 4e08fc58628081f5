/*
 * Builds and injects the object graph for SettingsActivity. Builder.build refuses to proceed until
 * a SettingsModule and an AppComponent have both been set. The constructor then links providers so
 * that the presenter depends on ActivityContract's model and view, and the model depends on the
 * repository manager, Gson and Application. The presenter, model and contract pieces are memoized
 * per component, and the AppComponent-backed inputs are fetched on each request. inject sets only
 * the presenter on the activity.
 */
package com.zenrinex.whome.component;

import android.app.Application;

import com.zenrinex.whome.di.SettingsContractFactory;
import com.zenrinex.whome.di.SettingsModule;
import com.zenrinex.whome.di.SettingsViewFactory;
import com.zenrinex.whome.mvp.contract.ActivityContract;
import com.zenrinex.whome.mvp.model.SettingsModel;
import com.zenrinex.whome.mvp.model.SettingsModelFactory;
import com.zenrinex.whome.mvp.presenter.SettingsPresenter;
import com.zenrinex.whome.mvp.presenter.SettingsPresenterFactory;
import com.zenrinex.whome.mvp.ui.activity.SettingsActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every memoized object belongs to this component instance, so rebuilding the component rebuilds
 * them.
 */
public final class DaggerSettingsComponent implements SettingsComponent {
    private javax.inject.Provider<Application> application;
    private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;
    private javax.inject.Provider<com.google.gson.Gson> gson;
    /**
     * The concrete SettingsModel sits behind the ActivityContract.Model provider and is reached
     * only through it.
     */
    private javax.inject.Provider<SettingsModel> settingsModel;
    private javax.inject.Provider<ActivityContract.Model> settingsContractModel;
    private javax.inject.Provider<ActivityContract.View2> settingsContractView;
    private javax.inject.Provider<RxErrorHandler> errorHandler;
    private javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;
    private javax.inject.Provider<com.jess.arms.integration.AppManager> appExtras;
    /**
     * The one object handed to the activity. It is created once and shared by repeated inject
     * calls on this component.
     */
    private javax.inject.Provider<SettingsPresenter> settingsPresenter;

    /**
     * Only Builder.build calls this, after both inputs have been checked for null.
     */
    private DaggerSettingsComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A factory is given its input providers when it is created, so each input field must be
     * assigned first. Otherwise the factory would capture null. The sequence runs bridges, then
     * model, then contract model and view, then the remaining bridges, then presenter. Nothing
     * wrapped in DoubleCheck runs its factory until get() is first called.
     */
    private void initialize(final Builder builder) {
        this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);
        this.gson = new GsonProvider(builder.appComponent);
        this.application = new ApplicationProvider(builder.appComponent);
        // Memoized. Concurrent or repeated get() calls yield one SettingsModel.
        this.settingsModel =
                dagger.internal.DoubleCheck.provider(SettingsModelFactory.create(repositoryManager, gson, application));
        // Produces the ActivityContract.Model from the module and the model provider. The first
        // get() also creates the SettingsModel.
        this.settingsContractModel =
                dagger.internal.DoubleCheck.provider(SettingsContractFactory.create(builder.module, settingsModel));
        this.settingsContractView =
                dagger.internal.DoubleCheck.provider(SettingsViewFactory.create(builder.module));
        // The error handler, image loader and app manager bridges are assigned after the contract
        // providers but before the presenter that needs them.
        this.errorHandler = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoader = new ImageLoaderProvider(builder.appComponent);
        this.appExtras = new AppExtrasProvider(builder.appComponent);
        // Six inputs in the factory's parameter order. Its first get() resolves the contract
        // model, which in turn builds the SettingsModel.
        this.settingsPresenter =
                dagger.internal.DoubleCheck.provider(
                        SettingsPresenterFactory.create(
                                settingsContractModel,
                                settingsContractView,
                                errorHandler,
                                application,
                                imageLoader,
                                appExtras));
    }

    @Override
    public void inject(SettingsActivity activity) {
        injectActivity(activity);
    }

    /**
     * The first call to settingsPresenter.get() builds the whole chain down to the model. Later
     * calls reuse it.
     */
    private SettingsActivity injectActivity(SettingsActivity instance) {
        com.zenrinex.whome.base.ActivityMembersInjector.injectPresenter(instance, settingsPresenter.get());
        return instance;
    }

    /**
     * Collects the module and the AppComponent. Passing null to either setter throws
     * NullPointerException at once.
     */
    public static final class Builder {
        private SettingsModule module;

        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {}

        /**
         * Checks module, then appComponent. A builder given only a module throws
         * IllegalStateException naming AppComponent's canonical name.
         */
        public SettingsComponent build() {
            if (module == null) {
                throw new IllegalStateException(SettingsModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSettingsComponent(this);
        }

        public Builder setModule(SettingsModule module) {
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Calls appComponent.application() on every get() and rejects a null result with a
     * NullPointerException.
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
     * Repository manager for SettingsModel, re-fetched and null-checked on each call.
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
     * Gson for SettingsModel, taken from the AppComponent with the same null check.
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
     * Presenter input, uncached.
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
     * Adapts appComponent.appManager() into the presenter's appExtras provider.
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
     * Presenter input for errors, uncached and null-checked.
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
