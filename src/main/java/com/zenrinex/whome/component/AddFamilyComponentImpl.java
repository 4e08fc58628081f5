/*
 * Builds the dependency graph behind the add-family screen and injects its presenter into
 * AddFamilyActivity. The builder must receive an AddFamilyModule and an AppComponent before
 * build() succeeds. initialize turns them into providers: adapters read shared objects such as
 * Gson, the Application and the error handler from the AppComponent. DoubleCheck-wrapped providers
 * create the AddFamilyModel, the NotifyContract model and view, and finally the
 * AddFamilyPresenter, once each. inject pulls that presenter and stores it on the activity through
 * ActivityMembersInjector.
 */
package com.zenrinex.whome.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zenrinex.whome.base.ActivityMembersInjector;
import com.zenrinex.whome.di.AddFamilyModule;
import com.zenrinex.whome.di.AddFamilyViewFactory;
import com.zenrinex.whome.mvp.contract.NotifyContract;
import com.zenrinex.whome.mvp.model.AddFamilyModel;
import com.zenrinex.whome.mvp.model.AddFamilyModelFactory;
import com.zenrinex.whome.mvp.presenter.AddFamilyPresenter;
import com.zenrinex.whome.mvp.presenter.AddFamilyPresenterFactory;
import com.zenrinex.whome.mvp.ui.activity.AddFamilyActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every field is set exactly once inside initialize, and initialize runs only from the private
 * constructor reached by a successful build(). Code elsewhere in this class can therefore call
 * get() on any field without a null check.
 */
public final class AddFamilyComponentImpl implements AddFamilyComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  
  private Provider<AddFamilyModel> addFamilyModelProvider;
  
  private Provider<NotifyContract.Model> modelProvider;
  
  private Provider<NotifyContract.View2> viewProvider;
  
  private Provider<RxErrorHandler> errorHandlerProvider;
  
  private Provider<AppManager> appManagerProvider;
  
  private Provider<AddFamilyPresenter> presenterProvider;
  
  private Provider<Gson> gsonProvider;
  
  private Provider<ImageLoader> imageLoaderProvider;
  
  private Provider<Application> applicationProvider;
  
  private AddFamilyComponentImpl(AddFamilyComponentBuilder addFamilyComponentBuilder) {
    initialize(addFamilyComponentBuilder);
  }
  
  /**
   * Only way to obtain a component. A fresh builder starts with both inputs unset, so build() on
   * it throws until both setters have been called.
   */
  public static AddFamilyComponentBuilder builder() {
    return new AddFamilyComponentBuilder();
  }
  
  /**
   * Order matters because each factory receives provider fields by value at this moment. For
   * example, addFamilyModelProvider must already be assigned when the NotifyContract model factory
   * is created on the next line, or that factory would hold null. No AddFamilyModel or presenter
   * is constructed here; DoubleCheck waits for the first get().
   */
  private void initialize(final AddFamilyComponentBuilder addFamilyComponentBuilder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(addFamilyComponentBuilder.appComponent);
    this.gsonProvider = new GsonProvider(addFamilyComponentBuilder.appComponent);
    this.applicationProvider = new ApplicationProvider(addFamilyComponentBuilder.appComponent);
    // The first get() creates the AddFamilyModel from the repository manager, Gson and
    // Application; every later get() on this component returns the cached object.
    this.addFamilyModelProvider = DoubleCheck.provider(AddFamilyModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Named in full because the imported AddFamilyModelFactory is the mvp.model one; this di
    // factory combines the module with the cached AddFamilyModel.
    this.modelProvider = DoubleCheck.provider(com.zenrinex.whome.di.AddFamilyModelFactory.create(addFamilyComponentBuilder.addFamilyModule, addFamilyModelProvider));
    // The view comes from AddFamilyModule and is cached too, so the presenter and any later
    // consumer on this component share one view object.
    this.viewProvider = DoubleCheck.provider(AddFamilyViewFactory.create(addFamilyComponentBuilder.addFamilyModule));
    this.errorHandlerProvider = new ErrorHandlerProvider(addFamilyComponentBuilder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(addFamilyComponentBuilder.appComponent);
    this.appManagerProvider = new AppManagerProvider(addFamilyComponentBuilder.appComponent);
    // The six providers must be passed in this order to match the factory's parameters. The shared
    // applicationProvider means the model and the presenter both draw from the same AppComponent
    // accessor.
    this.presenterProvider = DoubleCheck.provider(AddFamilyPresenterFactory.create(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }
  
  @Override
  public void inject(final AddFamilyActivity addFamilyActivity) {
    injectActivity(addFamilyActivity);
  }
  
  /**
   * The first presenterProvider.get() here starts the chain of cached creations. Injecting a
   * second AddFamilyActivity through the same component reuses that presenter rather than building
   * a new one.
   */
  private AddFamilyActivity injectActivity(final AddFamilyActivity instance) {
    ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }
  
  /**
   * Reads repositoryManager() from the AppComponent on every get(), with no caching of its own. A
   * null result becomes a NullPointerException with the fixed message. The adapters that follow do
   * the same for gson(), application(), rxErrorHandler(), imageLoader() and appManager().
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;
    
    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    public IRepositoryManager instance() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(),"Cannot return null from a non-@Nullable component method");
    }
    
    @Override
    public IRepositoryManager get() {
      return this.instance();
    }
  }
  
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;
    
    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    public Gson instance() {
      return Preconditions.checkNotNull(appComponent.gson(),"Cannot return null from a non-@Nullable component method");
    }
    
    @Override
    public Gson get() {
      return this.instance();
    }
  }
  
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;
    
    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    public Application instance() {
      return Preconditions.checkNotNull(appComponent.application(),"Cannot return null from a non-@Nullable component method");
    }
    
    @Override
    public Application get() {
      return this.instance();
    }
  }
  
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;
    
    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    public RxErrorHandler instance() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(),"Cannot return null from a non-@Nullable component method");
    }
    
    @Override
    public RxErrorHandler get() {
      return this.instance();
    }
  }
  
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;
    
    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    public ImageLoader instance() {
      return Preconditions.checkNotNull(appComponent.imageLoader(),"Cannot return null from a non-@Nullable component method");
    }
    
    @Override
    public ImageLoader get() {
      return this.instance();
    }
  }
  
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;
    
    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    public AppManager instance() {
      return Preconditions.checkNotNull(appComponent.appManager(),"Cannot return null from a non-@Nullable component method");
    }
    
    @Override
    public AppManager get() {
      return this.instance();
    }
  }
  
  /**
   * Holds the two inputs until build(). Each setter rejects null immediately and returns the
   * builder for chaining, and a repeated call replaces the earlier value.
   */
  public static final class AddFamilyComponentBuilder {
    private AddFamilyModule addFamilyModule;
    
    private AppComponent appComponent;
    
    private AddFamilyComponentBuilder() {
    }
    
    /**
     * Checks the module before the AppComponent, so if neither was set, the IllegalStateException
     * message names AddFamilyModule.
     */
    public AddFamilyComponent build() {
      if(addFamilyModule == null)  {
        throw new IllegalStateException(AddFamilyModule.class.getCanonicalName() + " must be set");
      }
      if(appComponent == null)  {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new AddFamilyComponentImpl(this);
    }
    
    public AddFamilyComponentBuilder addFamilyModule(final AddFamilyModule addFamilyModule) {
      this.addFamilyModule = Preconditions.checkNotNull(addFamilyModule);
      return this;
    }
    
    public AddFamilyComponentBuilder appComponent(final AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
