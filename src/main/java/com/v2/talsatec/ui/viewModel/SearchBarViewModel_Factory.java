/*
 * Creates SearchBarViewModel objects, which take no dependencies. create() returns the shared
 * instance in SearchBarFactoryHolder, and get() builds a new view model through newInstance() on
 * every call.
 */
package com.v2.talsatec.ui.viewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class SearchBarViewModel_Factory implements Factory<SearchBarViewModel> {
  @Override
  public SearchBarViewModel get() {
    return newInstance();
  }

  public static SearchBarViewModel_Factory create() {
    // The factory has no state, so one instance serves every caller.
    return SearchBarFactoryHolder.factory;
  }

  public static SearchBarViewModel newInstance() {
    return new SearchBarViewModel();
  }
}
