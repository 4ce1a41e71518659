/*
 * Keeps the shared key factory instance for SearchBarViewModel, returned by that factory's
 * create().
 */
package com.v2.talsatec.ui.viewModel;

public abstract class SearchBarKeyHolder {
    public static final SearchBarViewModel_HiltModules_KeyModule_ProvideFactory
            factory =
            new SearchBarViewModel_HiltModules_KeyModule_ProvideFactory();
}
