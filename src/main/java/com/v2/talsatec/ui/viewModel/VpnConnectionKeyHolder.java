/*
 * Holds the shared instance that VpnConnectionViewModel's key factory returns from create().
 */
package com.v2.talsatec.ui.viewModel;

public abstract class VpnConnectionKeyHolder {
    public static final VpnConnectionViewModel_HiltModules_KeyModule_ProvideFactory
            factory =
            new VpnConnectionViewModel_HiltModules_KeyModule_ProvideFactory();
}
