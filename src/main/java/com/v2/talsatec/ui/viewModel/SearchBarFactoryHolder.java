/*
 * Holds the one stateless SearchBarViewModel_Factory that its create() returns.
 */
package com.v2.talsatec.ui.viewModel;

public abstract class SearchBarFactoryHolder {
    public static final SearchBarViewModel_Factory factory = new SearchBarViewModel_Factory();
}
