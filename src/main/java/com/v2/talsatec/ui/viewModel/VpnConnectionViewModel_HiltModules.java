/*
 * The key is VpnConnectionViewModel's full class name written as a literal, so it has to be edited
 * by hand if that class moves.
 */
package com.v2.talsatec.ui.viewModel;

/**
 * Hilt's modules for VpnConnectionViewModel. KeyModule names the view model in the key set that lets
 * HiltViewModelFactory build it.
 */
public final class VpnConnectionViewModel_HiltModules {
  private VpnConnectionViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.v2.talsatec.ui.viewModel.VpnConnectionViewModel";
    }
  }
}
