/*
 * Builds ServerListViewModel objects from the Application and a ServerRepository. create() stores
 * both providers, get() resolves the application and then the repository on each call, and
 * newInstance() passes them to the constructor in that order.
 */
package com.v2.talsatec.ui.viewModel;

import android.app.Application;

import com.v2.talsatec.repository.ServerRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ServerListViewModel_Factory implements Factory<ServerListViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ServerRepository> serverRepositoryProvider;

  public ServerListViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ServerRepository> serverRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.serverRepositoryProvider = serverRepositoryProvider;
  }

  @Override
  public ServerListViewModel get() {
    // Each call yields a new view model with freshly requested dependencies; this factory caches
    // nothing.
    return newInstance(applicationProvider.get(), serverRepositoryProvider.get());
  }

  public static ServerListViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ServerRepository> serverRepositoryProvider) {
    return new ServerListViewModel_Factory(applicationProvider, serverRepositoryProvider);
  }

  // Plain constructor call with no provider lookups, for callers that already hold both objects.
  public static ServerListViewModel newInstance(Application application,
      ServerRepository serverRepository) {
    return new ServerListViewModel(application, serverRepository);
  }
}
