/*
 * Supplies SearchBarViewModel from AppModule without inputs. With no fields to hold, the factory
 * is shared through SearchBarViewModelFactoryHolder, and every get() calls the module again.
 */
package com.v2.talsatec.di;

import com.v2.talsatec.ui.viewModel.SearchBarViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import factoryholders.SearchBarViewModelFactoryHolder;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideSearchBarViewModelFactory implements Factory<SearchBarViewModel> {
  @Override
  public SearchBarViewModel get() {
    return provideSearchBarViewModel();
  }

  /**
   * Returns the holder's single instance instead of constructing one.
   */
  public static AppModule_ProvideSearchBarViewModelFactory create() {
    return SearchBarViewModelFactoryHolder.INSTANCE;
  }

  /**
   * A null from the module is rejected with NullPointerException.
   */
  public static SearchBarViewModel provideSearchBarViewModel() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSearchBarViewModel());
  }
}
