/*
 * Supplies a GsonConverterFactory from AppModule without any inputs. The factory therefore has no
 * fields, and every caller shares one instance taken from GsonConverterFactoryHolder.
 */
package com.v2.talsatec.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import factoryholders.GsonConverterFactoryHolder;

import retrofit2.converter.gson.GsonConverterFactory;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideGsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  @Override
  public GsonConverterFactory get() {
    return provideGsonConverterFactory();
  }

  /**
   * Returns the holder's shared instance instead of constructing a new one; this is sound only
   * because the factory carries no state.
   */
  public static AppModule_ProvideGsonConverterFactoryFactory create() {
    return GsonConverterFactoryHolder.INSTANCE;
  }

  public static GsonConverterFactory provideGsonConverterFactory() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGsonConverterFactory());
  }
}
