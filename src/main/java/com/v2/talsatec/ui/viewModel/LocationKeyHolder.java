/*
 * Keeps the single instance that LocationViewModel's key factory hands out from create().
 */
package com.v2.talsatec.ui.viewModel;

public abstract class LocationKeyHolder {
    public static final LocationViewModel_HiltModules_KeyModule_ProvideFactory
            factory =
            new LocationViewModel_HiltModules_KeyModule_ProvideFactory();
}
