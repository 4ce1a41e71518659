/*
 * Builds ServerRepository objects for Dagger's Factory contract from two providers, one for
 * SharedPreferences and one for ServerDao. get() pulls a value from each provider and passes both
 * to newInstance, which constructs the repository; create wraps the two providers in a new
 * factory.
 */
package com.v2.talsatec.repository;

import android.content.SharedPreferences;

import com.v2.talsatec.dao.ServerDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServerRepository_Factory implements Factory<ServerRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ServerDao> serverDaoProvider;

  public ServerRepository_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ServerDao> serverDaoProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.serverDaoProvider = serverDaoProvider;
  }

  @Override
  public ServerRepository get() {
    // Each call builds a new ServerRepository; whether the preferences and DAO are shared between
    // those repositories depends only on what the providers return.
    return newInstance(sharedPreferencesProvider.get(), serverDaoProvider.get());
  }

  public static ServerRepository_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ServerDao> serverDaoProvider) {
    return new ServerRepository_Factory(sharedPreferencesProvider, serverDaoProvider);
  }

  public static ServerRepository newInstance(SharedPreferences sharedPreferences,
      ServerDao serverDao) {
    return new ServerRepository(sharedPreferences, serverDao);
  }
}
