/*
 * Supplies ServerRepository from two inputs, SharedPreferences and ServerDao, which get() resolves
 * in that order and passes to AppModule.provideServerRepository. The DAO comes from ServerDatabase
 * through its own factory here, and the preferences come from the application Context, so this
 * binding sits on both storage chains. The VpnConnectionViewModel factory in this package depends
 * on this repository.
 */
package com.v2.talsatec.di;

import android.content.SharedPreferences;

import com.v2.talsatec.dao.ServerDao;
import com.v2.talsatec.repository.ServerRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideServerRepositoryFactory implements Factory<ServerRepository> {
  /**
   * Resolved first on each get(), before the DAO.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Resolving this triggers the ServerDao factory, which in turn resolves the ServerDatabase.
   */
  private final Provider<ServerDao> serverDaoProvider;

  public AppModule_ProvideServerRepositoryFactory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ServerDao> serverDaoProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.serverDaoProvider = serverDaoProvider;
  }

  @Override
  public ServerRepository get() {
    return provideServerRepository(sharedPreferencesProvider.get(), serverDaoProvider.get());
  }

  public static AppModule_ProvideServerRepositoryFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ServerDao> serverDaoProvider) {
    // Builds a new factory around the given providers; it resolves nothing until get().
    return new AppModule_ProvideServerRepositoryFactory(sharedPreferencesProvider, serverDaoProvider);
  }

  /**
   * Static entry for callers that already hold both values; a null module result becomes a
   * NullPointerException.
   */
  public static ServerRepository provideServerRepository(SharedPreferences sharedPreferences,
      ServerDao serverDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideServerRepository(sharedPreferences, serverDao));
  }
}
