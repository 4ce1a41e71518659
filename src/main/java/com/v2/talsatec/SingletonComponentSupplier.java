/*
 * Supplies the singleton component for the Hilt application, with an application context module
 * that wraps the stored application.
 */
package com.v2.talsatec;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

public final class SingletonComponentSupplier implements ComponentSupplier {
    public final Hilt_MyApplication hiltApplication;

    public SingletonComponentSupplier(Hilt_MyApplication theApp) {
        this.hiltApplication = theApp;
    }

    @Override
    public Object get() {
        // Each call builds a separate component with its own providers, so singletons are shared
        // only within one returned component.
        return DaggerMyApplication_HiltComponents_SingletonC.builder()
                .applicationContextModule(new ApplicationContextModule(this.hiltApplication))
                .build();
    }
}
