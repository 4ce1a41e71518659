/*
 * Application-wide Hilt component that holds one memoized provider per singleton binding and hands
 * out builders for child components. Each provider wraps a SwitchingProvider whose second argument
 * is the binding's index and whose third argument, 0, picks the singleton bindings. DoubleCheck
 * makes the first get() create the object and every later get() return that same instance.
 * Application members are injected from these providers, and the view-model component reads the
 * view-model providers straight from the public fields.
 */
package com.v2.talsatec;

import com.v2.talsatec.repository.LocationRepository;
import com.v2.talsatec.repository.ServerRepository;
import com.v2.talsatec.utils.LogPreferencesHelper;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Set;

public final class SingletonComponentImpl extends MyApplication_HiltComponents.SingletonC {
    public final ApplicationContextModule applicationContextModule;


    /**
     * Field initializers run before the constructor body, so this self-reference is already set
     * when the providers below are built.
     */
    public final SingletonComponentImpl singletonComponent = this;

    public final Provider retrofitProvider;

    public final Provider gsonConverterFactoryProvider;

    public final Provider locationRepositoryProvider;

    public final Provider modeViewModelProvider;

    public final Provider locationServiceProvider;


    public final Provider logPreferencesHelperProvider;

    public final Provider searchBarViewModelProvider;

    public final Provider sharedPreferencesProvider;

    public final Provider serverRepositoryProvider;

    public final Provider vpnConnectionViewModelProvider;

    public SingletonComponentImpl(ApplicationContextModule applicationContextModuleParam) {
        this.applicationContextModule = applicationContextModuleParam;
        // The third argument 0 selects the singleton-scoped bindings of SwitchingProvider.
        this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 2, 0));

        this.gsonConverterFactoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 3, 0));

        // The indices are not in declaration order; each number must match the case in
        // SwitchingProvider that builds this binding.
        this.locationRepositoryProvider = DoubleCheck.provider(
                new SwitchingProvider(singletonComponent, 0, 0)
        );


        this.locationServiceProvider = DoubleCheck.provider(
                new SwitchingProvider(singletonComponent, 1, 0)
        );

        this.logPreferencesHelperProvider = DoubleCheck.provider(
                new SwitchingProvider(singletonComponent, 4, 0)
        );


        this.sharedPreferencesProvider = DoubleCheck.provider(
                new SwitchingProvider(singletonComponent, 6, 0)
        );

        this.serverRepositoryProvider = DoubleCheck.provider(
                new SwitchingProvider(singletonComponent, 5, 0)
        );

        this.talsaTecProvider = DoubleCheck.provider(
                new SwitchingProvider(singletonComponent, 10, 0)

        );

        this.vpnConnectionViewModelProvider = DoubleCheck.provider(
          new SwitchingProvider(singletonComponent, 9, 0)
        );

        this.modeViewModelProvider = DoubleCheck.provider(
          new SwitchingProvider(singletonComponent, 8, 0)
        );

        this.serverDatabaseProvider = DoubleCheck.provider(
          new SwitchingProvider(singletonComponent, 7, 0)
        );

        this.searchBarViewModelProvider = DoubleCheck.provider(
          new SwitchingProvider(singletonComponent, 11, 0)
        );



    }

    /**
     * Declared after the constructor but still assigned inside it; a field's position in the
     * source does not change when the constructor sets it.
     */
    public final Provider serverDatabaseProvider;

    public final Provider talsaTecProvider;

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // No values are bound for this option, so an empty set is returned.
        return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call makes a new builder that shares this component, so retained components reuse
        // the same singleton providers.
        return new ActivityRetainedComponentBuilderImpl(singletonComponent);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // The service builder gets no reference to this component.
        return new ServiceComponentBuilderImpl();
    }

    @Override
    public void injectMyApplication(MyApplication myApplication) {
        // The first get() creates the repository and helper; later callers of the same providers
        // receive these same instances.
        MyApplication_MembersInjector.injectLocationRepository(myApplication, (LocationRepository) locationRepositoryProvider.get());
        MyApplication_MembersInjector.injectLogPreferencesHelper(myApplication, (LogPreferencesHelper) logPreferencesHelperProvider.get());
    }

    @Override
    public ServerRepository serverRepository() {
      // Returns the shared repository, creating it on the first call.
      return (ServerRepository) serverRepositoryProvider.get();
    }
}
