/*
 * Supplies ServerDao by passing the ServerDatabase that its provider resolves to
 * AppModule.provideServerDao. Each get() resolves the database first, so any DAO request depends
 * on the database binding and its Context.
 */
package com.v2.talsatec.di;

import com.v2.talsatec.dao.ServerDao;
import com.v2.talsatec.database.ServerDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is named here, so each get() asks the module again for the DAO, even though the
 * database under it is recorded as Singleton-scoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideServerDaoFactory implements Factory<ServerDao> {
  private final Provider<ServerDatabase> databaseProvider;

  public AppModule_ProvideServerDaoFactory(Provider<ServerDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ServerDao get() {
    return provideServerDao(databaseProvider.get());
  }

  public static AppModule_ProvideServerDaoFactory create(
      Provider<ServerDatabase> databaseProvider) {
    return new AppModule_ProvideServerDaoFactory(databaseProvider);
  }

  /**
   * A null DAO from the module fails with NullPointerException.
   */
  public static ServerDao provideServerDao(ServerDatabase database) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideServerDao(database));
  }
}
