/*
 * Builds ConnectionHistoryViewModel instances for Dagger. create() wraps a LogPreferencesHelper
 * provider. get() asks that provider for a helper on each call and hands it to newInstance(),
 * which runs the constructor directly.
 */
package com.v2.talsatec.ui.viewModel;

import com.v2.talsatec.utils.LogPreferencesHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ConnectionHistoryViewModel_Factory implements Factory<ConnectionHistoryViewModel> {
  // Queried on every get(), so each new view model receives whatever the binding supplies at that
  // moment.
  private final Provider<LogPreferencesHelper> logPreferencesHelperProvider;

  public ConnectionHistoryViewModel_Factory(
      Provider<LogPreferencesHelper> logPreferencesHelperProvider) {
    this.logPreferencesHelperProvider = logPreferencesHelperProvider;
  }

  @Override
  public ConnectionHistoryViewModel get() {
    return newInstance(logPreferencesHelperProvider.get());
  }

  public static ConnectionHistoryViewModel_Factory create(
      Provider<LogPreferencesHelper> logPreferencesHelperProvider) {
    return new ConnectionHistoryViewModel_Factory(logPreferencesHelperProvider);
  }

  // Skips providers entirely and is usable when a helper is already in hand.
  public static ConnectionHistoryViewModel newInstance(
      LogPreferencesHelper logPreferencesHelper) {
    return new ConnectionHistoryViewModel(logPreferencesHelper);
  }
}
