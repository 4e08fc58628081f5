/*
 * Implements DFragmentComponent. The builder requires a DModule and an AppComponent, and
 * initialize chains them into providers for DModel, the RoomMenuContract model and view, and
 * DPresenter, each cached by DoubleCheck. Adapter classes forward to the AppComponent for the
 * repository manager, Gson, Application, error handler, image loader and app manager. inject
 * places the cached presenter into a DFragment through the framework's BaseFragment members
 * injector. The expected sequence is builder(), both setters, build(), inject.
 */
package com.zenrinex.whome.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zenrinex.whome.di.DModule;
import com.zenrinex.whome.di.DModelFactory;
import com.zenrinex.whome.di.DViewFactory;
import com.zenrinex.whome.mvp.contract.RoomMenuContract;
import com.zenrinex.whome.mvp.model.DModel;
import com.zenrinex.whome.mvp.presenter.DPresenter;
import com.zenrinex.whome.mvp.presenter.DPresenterFactory;
import com.zenrinex.whome.mvp.ui.fragment.DFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * initialize fills all ten provider fields once, from the private constructor, after build() has
 * verified both inputs; none is reassigned later.
 */
public final class DFragmentComponentImpl implements DFragmentComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  
  private Provider<DModel> dModelProvider;
  
  private Provider<RoomMenuContract.Model> modelProvider;
  
  private Provider<RoomMenuContract.View2> viewProvider;
  
  private Provider<RxErrorHandler> errorHandlerProvider;
  
  private Provider<AppManager> appManagerProvider;
  
  private Provider<DPresenter> presenterProvider;
  
  private Provider<Gson> gsonProvider;
  
  private Provider<ImageLoader> imageLoaderProvider;
  
  private Provider<Application> applicationProvider;
  
  private DFragmentComponentImpl(DFragmentComponentBuilder dFragmentComponentBuilder) {
    initialize(dFragmentComponentBuilder);
  }
  
  /**
   * Each call yields a new builder with both inputs unset, so build() throws until dModule and
   * appComponent have been supplied.
   */
  public static DFragmentComponentBuilder builder() {
    return new DFragmentComponentBuilder();
  }
  
  /**
   * Providers are created before the factories that take them, because each factory captures the
   * field value at creation. dModelProvider must be set before the RoomMenuContract model factory,
   * and the model and view before the presenter. DoubleCheck postpones building anything until a
   * first get().
   */
  private void initialize(final DFragmentComponentBuilder dFragmentComponentBuilder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(dFragmentComponentBuilder.appComponent);
    this.gsonProvider = new GsonProvider(dFragmentComponentBuilder.appComponent);
    this.applicationProvider = new ApplicationProvider(dFragmentComponentBuilder.appComponent);
    // Here the mvp.model DModelFactory is the one written in full, because the simple name
    // DModelFactory is imported from the di package and used on the next line.
    this.dModelProvider = DoubleCheck.provider(com.zenrinex.whome.mvp.model.DModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Combines DModule with the cached DModel to yield the RoomMenuContract model, itself cached
    // after its first creation.
    this.modelProvider = DoubleCheck.provider(DModelFactory.create(dFragmentComponentBuilder.dModule, dModelProvider));
    // The RoomMenuContract view comes from DModule and is built at most once for this component.
    this.viewProvider = DoubleCheck.provider(DViewFactory.create(dFragmentComponentBuilder.dModule));
    this.errorHandlerProvider = new ErrorHandlerProvider(dFragmentComponentBuilder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(dFragmentComponentBuilder.appComponent);
    this.appManagerProvider = new AppManagerProvider(dFragmentComponentBuilder.appComponent);
    // The factory takes its six providers in this order: model, view, error handler, Application,
    // image loader, app manager. The Application adapter is the same one given to the DModel
    // factory.
    this.presenterProvider = DoubleCheck.provider(DPresenterFactory.create(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }
  
  @Override
  public void inject(final DFragment dFragment) {
    injectFragment(dFragment);
  }
  
  /**
   * Returns the fragment it was given. Unlike the activity components, the presenter is set
   * through the framework's BaseFragment_MembersInjector rather than ActivityMembersInjector.
   */
  private DFragment injectFragment(final DFragment instance) {
    // The first get() creates the presenter; later injections through this component hand
    // com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter that same instance.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }
  
  /**
   * Forwards each get() to instance(), which asks the AppComponent for its repository manager
   * every time and throws NullPointerException with the fixed message on null. The five adapters
   * below follow this shape for their own accessors.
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
   * Setters accept only non-null values and return the builder for chaining; a second call to a
   * setter overwrites the first.
   */
  public static final class DFragmentComponentBuilder {
    private DModule dModule;
    
    private AppComponent appComponent;
    
    private DFragmentComponentBuilder() {
    }
    
    /**
     * DModule is checked before AppComponent, so with neither set the IllegalStateException names
     * DModule.
     */
    public DFragmentComponent build() {
      if(dModule == null)  {
        throw new IllegalStateException(DModule.class.getCanonicalName() + " must be set");
      }
      if(appComponent == null)  {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DFragmentComponentImpl(this);
    }
    
    public DFragmentComponentBuilder dModule(final DModule dModule) {
      this.dModule = Preconditions.checkNotNull(dModule);
      return this;
    }
    
    public DFragmentComponentBuilder appComponent(final AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
