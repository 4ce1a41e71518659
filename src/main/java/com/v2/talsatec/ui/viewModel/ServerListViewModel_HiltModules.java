/*
 * provide always returns the same literal, ServerListViewModel's qualified name; the private
 * constructors allow no instances of either class.
 */
package com.v2.talsatec.ui.viewModel;

/**
 * Hilt's modules for ServerListViewModel. KeyModule names the view model in the key set that lets
 * HiltViewModelFactory build it.
 */
public final class ServerListViewModel_HiltModules {
  private ServerListViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.v2.talsatec.ui.viewModel.ServerListViewModel";
    }
  }
}
