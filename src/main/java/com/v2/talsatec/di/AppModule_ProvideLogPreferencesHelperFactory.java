/*
 * Supplies LogPreferencesHelper by passing the application Context, named in QualifierMetadata, to
 * AppModule.provideLogPreferencesHelper. get() resolves the Context anew each time and keeps no
 * helper instance. A null result is rejected with NullPointerException.
 */
package com.v2.talsatec.di;

import android.content.Context;

import com.v2.talsatec.utils.LogPreferencesHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_ProvideLogPreferencesHelperFactory implements Factory<LogPreferencesHelper> {
  /**
   * Only the Provider is stored, so building this factory does no work until get() is called.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideLogPreferencesHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LogPreferencesHelper get() {
    return provideLogPreferencesHelper(contextProvider.get());
  }

  public static AppModule_ProvideLogPreferencesHelperFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideLogPreferencesHelperFactory(contextProvider);
  }

  /**
   * Static entry for callers that already hold the Context; it applies the same null check as
   * get().
   */
  public static LogPreferencesHelper provideLogPreferencesHelper(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLogPreferencesHelper(context));
  }
}
