/*
 * Activity-level dependency component that holds the singleton and activity-retained parents
 * passed in by its builder. It exposes a fixed set of view-model keys and hands out new child
 * builders. The view-model and fragment builders receive the parent references, so those children
 * resolve their dependencies through the same parents.
 */
package com.v2.talsatec;

import com.v2.talsatec.ui.viewModel.ConnectionHistoryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.v2.talsatec.ui.viewModel.LocationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.v2.talsatec.ui.viewModel.ModeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.v2.talsatec.ui.viewModel.SearchBarViewModel_HiltModules_KeyModule_ProvideFactory;
import com.v2.talsatec.ui.viewModel.ServerListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.v2.talsatec.ui.viewModel.VpnConnectionViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.SetBuilder;

import java.util.Set;

public final class ActivityComponentImpl extends MyApplication_HiltComponents.ActivityC {
  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  /**
   * Self-reference passed to fragment builders so that fragment components can delegate back to
   * this activity component.
   */
  public final ActivityComponentImpl activityComponentImpl = this;

  public ActivityComponentImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  /**
   * Empty body: calling this leaves the given MainActivity unchanged.
   */
  @Override
  public void injectMainActivity(MainActivity activity) {
  }

  /**
   * Each call builds a new key set and a new ViewModelComponentBuilderImpl; nothing is cached.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(singletonComponent, activityRetainedComponent));
  }

  @Override
  public Set<String> getViewModelKeys() {
    // Builds a new six-key set on every call. The size passed to newSetBuilder matches the six add
    // calls that follow.
    return SetBuilder.<String>newSetBuilder(6).add(ConnectionHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LocationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ModeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SearchBarViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ServerListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(VpnConnectionViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
  }

  @Override
  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    // Not shared with the builder created inside getHiltInternalFactoryFactory; each call makes
    // its own.
    return new ViewModelComponentBuilderImpl(singletonComponent, activityRetainedComponent);
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    // Fragment components built from this receive this activity component. FragmentComponentImpl
    // relies on it for its view-model factory.
    return new FragmentComponentBuilderImpl(singletonComponent, activityRetainedComponent, activityComponentImpl);
  }

  /**
   * The returned builder carries no parent, unlike the fragment and view-model builders above.
   */
  @Override
  public ViewComponentBuilder viewComponentBuilder() {
    // ViewComponentBuilderImpl is built with no reference to this or any parent component.
    return new ViewComponentBuilderImpl();
  }
}
