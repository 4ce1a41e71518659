/*
 * Supplies LocationRepository by resolving a LocationService and passing it to
 * AppModule.provideLocationRepository. The LocationService factory in this package builds that
 * service from Retrofit, so requesting the repository pulls in the Retrofit and Gson chain as
 * well. A null from the module becomes a NullPointerException.
 */
package com.v2.talsatec.di;

import com.v2.talsatec.repository.LocationRepository;
import com.v2.talsatec.service.LocationService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideLocationRepositoryFactory implements Factory<LocationRepository> {
  /**
   * Held as a Provider rather than a value, so the service is resolved only when get() runs, never
   * at construction.
   */
  private final Provider<LocationService> locationServiceProvider;

  public AppModule_ProvideLocationRepositoryFactory(
      Provider<LocationService> locationServiceProvider) {
    this.locationServiceProvider = locationServiceProvider;
  }

  @Override
  public LocationRepository get() {
    return provideLocationRepository(locationServiceProvider.get());
  }

  public static AppModule_ProvideLocationRepositoryFactory create(
      Provider<LocationService> locationServiceProvider) {
    return new AppModule_ProvideLocationRepositoryFactory(locationServiceProvider);
  }

  /**
   * Static entry for callers that already hold the service; it applies the same null check as
   * get().
   */
  public static LocationRepository provideLocationRepository(LocationService locationService) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLocationRepository(locationService));
  }
}
