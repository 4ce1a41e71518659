/*
 * Supplies the String key for ConnectionHistoryViewModel, tagged with the HiltViewModelMap.KeySet
 * qualifier. create() returns the shared instance from ConnectionHistoryKeyHolder, and get() and
 * provide() both yield the value of ConnectionHistoryViewModel_HiltModules.KeyModule.provide().
 */
package com.v2.talsatec.ui.viewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ConnectionHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConnectionHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return ConnectionHistoryKeyHolder.factory;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // key.
    return Preconditions.checkNotNullFromProvides(ConnectionHistoryViewModel_HiltModules.KeyModule.provide());
  }
}
