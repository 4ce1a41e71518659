/*
 * A Dagger factory for the location view model's key: get and provide both return
 * LocationViewModel_HiltModules.KeyModule's string after a null check.
 */
package com.v2.talsatec.ui.viewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier marks the string as an entry of Hilt's view-model key set rather than an ordinary
 * String binding.
 */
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
public final class LocationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Every call delegates to the static provide, so each get returns the same string.
    return provide();
  }

  public static LocationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the instance shared through LocationKeyHolder instead of allocating one. The factory is
    // stateless, so sharing it is sound.
    return LocationKeyHolder.factory;
  }

  public static String provide() {
    // Throws if the module's key comes back null.
    return Preconditions.checkNotNullFromProvides(LocationViewModel_HiltModules.KeyModule.provide());
  }
}
