/*
 * View-model component that maps each Hilt view-model class name to the provider that creates it.
 * Three providers are made per component, using binding group 1 and indices 0 to 2, without
 * memoizing. The other three map entries use the singleton component's DoubleCheck providers, so
 * those view models are the same instances in every view-model component.
 */
package com.v2.talsatec;

import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

public final class ViewModelComponentImpl extends MyApplication_HiltComponents.ViewModelC {
  public final SingletonComponentImpl singletonComponent;

  public final SwitchingProvider connectionHistoryViewModelProvider;

  public final SwitchingProvider locationViewModelProvider;

  public final SwitchingProvider serverListViewModelProvider;

  public ViewModelComponentImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    // The third argument 1 selects the view-model bindings of SwitchingProvider.
    this.connectionHistoryViewModelProvider = new SwitchingProvider(singletonComponent, 0, 1);

    this.locationViewModelProvider = new SwitchingProvider(singletonComponent, 1, 1);

    this.serverListViewModelProvider = new SwitchingProvider(singletonComponent, 2, 1);

  }

  @Override
  public Map getHiltViewModelMap() {
    // The map is rebuilt on every call. The size hint 6 matches the six entries put below, and the
    // keys are fully qualified class names.
    return MapBuilder.newMapBuilder(6).put("com.v2.talsatec.ui.viewModel.ConnectionHistoryViewModel", connectionHistoryViewModelProvider).put("com.v2.talsatec.ui.viewModel.LocationViewModel", locationViewModelProvider).put("com.v2.talsatec.ui.viewModel.ModeViewModel", singletonComponent.modeViewModelProvider).put("com.v2.talsatec.ui.viewModel.SearchBarViewModel", singletonComponent.searchBarViewModelProvider).put("com.v2.talsatec.ui.viewModel.ServerListViewModel", serverListViewModelProvider).put("com.v2.talsatec.ui.viewModel.VpnConnectionViewModel", singletonComponent.vpnConnectionViewModelProvider).build();
  }

  @Override
  public Map getHiltViewModelAssistedMap() {
    // Returns an empty map, so no view model here is created through assisted injection.
    return Collections.emptyMap();
  }
}
