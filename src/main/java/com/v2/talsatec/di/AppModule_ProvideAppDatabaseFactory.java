/*
 * Supplies the ServerDatabase to Dagger. get() takes a Context from its provider, passes it to
 * AppModule.provideAppDatabase and rejects a null result. The static create and provideAppDatabase
 * methods let callers build the factory, or call the module directly, without an instance.
 */
package com.v2.talsatec.di;

import android.content.Context;

import com.v2.talsatec.database.ServerDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_ProvideAppDatabaseFactory implements Factory<ServerDatabase> {
  /**
   * Queried on every get(); this class holds no database of its own.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ServerDatabase get() {
    return provideAppDatabase(contextProvider.get());
  }

  public static AppModule_ProvideAppDatabaseFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideAppDatabaseFactory(contextProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, so a missing database fails here and
   * not later at first use.
   */
  public static ServerDatabase provideAppDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppDatabase(context));
  }
}
