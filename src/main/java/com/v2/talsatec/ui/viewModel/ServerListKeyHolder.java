/*
 * Holds the single key factory instance handed out by ServerListViewModel's key factory create().
 */
package com.v2.talsatec.ui.viewModel;

public abstract class ServerListKeyHolder {
    public static final ServerListViewModel_HiltModules_KeyModule_ProvideFactory
            factory =
            new ServerListViewModel_HiltModules_KeyModule_ProvideFactory();
}
