package com.v2.talsatec;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.internal.Provider;

/**
 * A {@link Provider} implementation for {@link dagger.hilt.android.ActivityRetainedLifecycle}.
 */
public final class ActivityRetainedLifecycleProvider implements Provider {
    /**
     * Provides the {@link dagger.hilt.android.ActivityRetainedLifecycle}.
     *
     * @return The activity retained lifecycle.
     */
    @Override
    public final Object get() {
        // This calls the factory on every get(). ActivityRetainedComponentImpl wraps this provider
        // in DoubleCheck, so it keeps a single lifecycle per component.
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
    }
}
