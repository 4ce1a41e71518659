/*
 * Stores the shared key factory instance returned by ModeViewModel's key factory create().
 */
package com.v2.talsatec.ui.viewModel;

public abstract class ModeKeyHolder {
    public static final ModeViewModel_HiltModules_KeyModule_ProvideFactory
            factory =
            new ModeViewModel_HiltModules_KeyModule_ProvideFactory();
}
