/*
 * Supplies the TalsaTec object from AppModule without inputs. Because the factory holds nothing,
 * create returns the shared TalsaTecFactoryHolder instance.
 */
package com.v2.talsatec.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.talsatec.android.talsatec.TalsaTec;

import factoryholders.TalsaTecFactoryHolder;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideTalsaTecFactory implements Factory<TalsaTec> {
  @Override
  public TalsaTec get() {
    return provideTalsaTec();
  }

  public static AppModule_ProvideTalsaTecFactory create() {
    return TalsaTecFactoryHolder.INSTANCE;
  }

  /**
   * Fails with NullPointerException if the module yields null.
   */
  public static TalsaTec provideTalsaTec() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTalsaTec());
  }
}
