/*
 * Supplies LocationService from a Retrofit instance. get() resolves Retrofit, which the Retrofit
 * factory in this package builds from a GsonConverterFactory, and hands it to
 * AppModule.provideLocationService. A null from the module fails with NullPointerException and is
 * never injected.
 */
package com.v2.talsatec.di;

import com.v2.talsatec.service.LocationService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideLocationServiceFactory implements Factory<LocationService> {
  /**
   * Queried on each get(); nothing is cached in this class.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideLocationServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LocationService get() {
    return provideLocationService(retrofitProvider.get());
  }

  public static AppModule_ProvideLocationServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideLocationServiceFactory(retrofitProvider);
  }

  public static LocationService provideLocationService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLocationService(retrofit));
  }
}
