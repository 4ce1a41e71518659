/*
 * Holds the one shared, stateless key factory that the connection history key factory's create()
 * returns.
 */
package com.v2.talsatec.ui.viewModel;

public abstract class ConnectionHistoryKeyHolder {
    public static final ConnectionHistoryViewModel_HiltModules_KeyModule_ProvideFactory
            factory =
            new ConnectionHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
}
