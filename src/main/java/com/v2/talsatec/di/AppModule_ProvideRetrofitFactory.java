/*
 * Supplies Retrofit built around a GsonConverterFactory. get() resolves the converter factory,
 * which the stateless factory in this package supplies, and passes it to
 * AppModule.provideRetrofit. The LocationService factory here takes this Retrofit as its input.
 */
package com.v2.talsatec.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  /**
   * Resolved on every get(); no Retrofit instance is kept in this class.
   */
  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public AppModule_ProvideRetrofitFactory(
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(gsonConverterFactoryProvider.get());
  }

  public static AppModule_ProvideRetrofitFactory create(
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new AppModule_ProvideRetrofitFactory(gsonConverterFactoryProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, so a missing Retrofit fails here and
   * not in LocationService.
   */
  public static Retrofit provideRetrofit(GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRetrofit(gsonConverterFactory));
  }
}
