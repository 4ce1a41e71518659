/*
 * Builds one dependency per get call, chosen first by switchId and then by index. Group 0 calls
 * AppModule factory methods for repositories, networking, storage and three view models, pulling
 * each input from provider fields on the shared SingletonComponentImpl. Every other group
 * constructs one of three view models with new. Nothing is cached here, so repeated get calls
 * rerun the factory or constructor. The return type is Object, so callers must cast the result.
 */
package com.v2.talsatec;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.v2.talsatec.database.ServerDatabase;
import com.v2.talsatec.di.AppModule_ProvideTalsaTecFactory;
import com.v2.talsatec.di.AppModule_ProvideAppDatabaseFactory;
import com.v2.talsatec.di.AppModule_ProvideGsonConverterFactoryFactory;
import com.v2.talsatec.di.AppModule_ProvideLocationRepositoryFactory;
import com.v2.talsatec.di.AppModule_ProvideLocationServiceFactory;
import com.v2.talsatec.di.AppModule_ProvideLogPreferencesHelperFactory;
import com.v2.talsatec.di.AppModule_ProvideModeViewModelFactory;
import com.v2.talsatec.di.AppModule_ProvideRetrofitFactory;
import com.v2.talsatec.di.AppModule_ProvideRuleJsonGeneratorFactory;
import com.v2.talsatec.di.AppModule_ProvideSearchBarViewModelFactory;
import com.v2.talsatec.di.AppModule_ProvideServerDaoFactory;
import com.v2.talsatec.di.AppModule_ProvideServerRepositoryFactory;
import com.v2.talsatec.di.AppModule_ProvideSharedPreferencesFactory;
import com.v2.talsatec.di.AppModule_ProvideVpnConnectionViewModelFactory;
import com.v2.talsatec.repository.LocationRepository;
import com.v2.talsatec.repository.ServerRepository;
import com.v2.talsatec.service.LocationService;
import com.v2.talsatec.ui.viewModel.ConnectionHistoryViewModel;
import com.v2.talsatec.ui.viewModel.LocationViewModel;
import com.v2.talsatec.ui.viewModel.ServerListViewModel;
import com.v2.talsatec.ui.viewModel.VpnConnectionViewModel;
import com.v2.talsatec.utils.LogPreferencesHelper;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

import io.talsatec.android.talsatec.TalsaTec;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Dagger Provider that creates the application's dependencies and view models,
 * selected by {@link #switchId} and {@link #index}.
 */
public final class SwitchingProvider implements Provider{

    /**
     * Selects the group of bindings: 0 for the singleton dependencies, any other value for the view models.
     */
    public final int switchId;

    /**
     * Source of every input below: its provider fields, plus the application context module for
     * the context and application objects.
     */
    public final SingletonComponentImpl singletonComponent;

    /**
     * Selects the binding within the group.
     */
    public final int index;

    /**
     * Constructor for the SwitchingProvider class.
     *
     * @param singletonComponent The singleton component that this provider is a part of.
     * @param index              The binding within the group.
     * @param switchId           The group of bindings.
     */
    public SwitchingProvider(SingletonComponentImpl singletonComponent, int index, int switchId) {
        // The binding comes before the group. So new SwitchingProvider(c, 3, 0) is group 0,
        // binding 3, the GsonConverterFactory.
        this.switchId = switchId;
        this.singletonComponent = singletonComponent;
        this.index = index;
    }

    @Override
    public final Object get() {

        switch (this.switchId)
        {
            case 0 :
            {
                SingletonComponentImpl singletonComponent = this.singletonComponent;

                Object instance;
                switch (this.index)
                {
                    case 0 :
                    {
                        // The location service comes through the component's provider field, not
                        // by running case 1 here, so it follows whatever caching that field
                        // applies.
                        instance =  AppModule_ProvideLocationRepositoryFactory.provideLocationRepository((LocationService) singletonComponent.locationServiceProvider.get());
                        break;
                    }

                    case 1 :
                    {
                        instance = AppModule_ProvideLocationServiceFactory.provideLocationService((Retrofit) singletonComponent.retrofitProvider.get());
                        break;
                    }

                    case 2 :
                    {
                        // Retrofit is built around the converter factory from the component. For
                        // example, new SwitchingProvider(c, 2, 0).get() first calls
                        // gsonConverterFactoryProvider.get().
                        instance = AppModule_ProvideRetrofitFactory.provideRetrofit((GsonConverterFactory) singletonComponent.gsonConverterFactoryProvider.get());
                        break;
                    }

                    case 3 :
                    {
                        // Takes no inputs, so nothing is fetched from the component.
                        instance =  AppModule_ProvideGsonConverterFactoryFactory.provideGsonConverterFactory();
                        break;
                    }

                    case 4 :
                    {
                        // The context comes straight from the application context module rather
                        // than through a provider field.
                        instance = AppModule_ProvideLogPreferencesHelperFactory.provideLogPreferencesHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));
                        break;
                    }

                    case 5 :
                    {
                        // Shared preferences come from their provider, but the DAO is derived from
                        // the database on every call. Each repository built here therefore gets a
                        // DAO made by provideServerDao from the database the provider currently
                        // returns.
                        instance = AppModule_ProvideServerRepositoryFactory.provideServerRepository((SharedPreferences) singletonComponent.sharedPreferencesProvider.get(), AppModule_ProvideServerDaoFactory.provideServerDao( (ServerDatabase) singletonComponent.serverDatabaseProvider.get()));
                        break;
                    }

                    case 6 :
                    {
                        instance = AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));
                        break;
                    }

                    case 7 :
                    {
                        instance =  AppModule_ProvideAppDatabaseFactory.provideAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));
                        break;
                    }

                    case 8 :
                    {
                        // Takes four inputs. The rule generator is created anew on every call. The
                        // VPN connection view model is fetched first, so it exists before this
                        // view model is built.
                        instance = AppModule_ProvideModeViewModelFactory.provideModeViewModel(AppModule_ProvideRuleJsonGeneratorFactory.provideRuleJsonGenerator(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule), (SharedPreferences) singletonComponent.sharedPreferencesProvider.get(), (VpnConnectionViewModel) singletonComponent.vpnConnectionViewModelProvider.get());
                        break;
                    }

                    case 9 :
                    {
                        // TalsaTec and the server repository come from provider fields, and the
                        // context comes from the module.
                        instance = AppModule_ProvideVpnConnectionViewModelFactory.provideVpnConnectionViewModel((TalsaTec) singletonComponent.talsaTecProvider.get(), (ServerRepository) singletonComponent.serverRepositoryProvider.get(),ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule) );
                        break;
                    }

                    case 10:
                    {
                        // The TalsaTec factory and the search bar view model factory below take no
                        // arguments.
                        instance = AppModule_ProvideTalsaTecFactory.provideTalsaTec();
                        break;
                    }

                    case 11:
                    {
                        instance = AppModule_ProvideSearchBarViewModelFactory.provideSearchBarViewModel();
                        break;
                    }

                    default :
                    {
                        // Any index outside 0 to 11 in group 0, such as 12, fails with an
                        // AssertionError carrying the index.
                        throw new AssertionError(this.index);
                    }

                }
                // Single exit for group 0: each case above assigns instance and breaks to here.
                return instance;
            }

            default :
            {

                // The view models in this group reach the singleton component only through its
                // provider fields and context module.
                SingletonComponentImpl singletonComponent = this.singletonComponent;

                ViewModel vm;
                switch (index)
                {

                    // Each case returns straight away, so there is no fall-through between cases.
                    case 0 :
                    {

                        vm = new ConnectionHistoryViewModel((LogPreferencesHelper) singletonComponent.logPreferencesHelperProvider.get());
                        return vm;
                    }

                    case 1 :
                    {
                        vm = new LocationViewModel((LocationRepository) singletonComponent.locationRepositoryProvider.get());
                        return vm;
                    }

                    case 2 :
                    {
                        // Only this view model takes the Application object, taken from the
                        // module, alongside the server repository from its provider.
                        vm = new ServerListViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationContextModule), (ServerRepository) singletonComponent.serverRepositoryProvider.get());
                        return vm;
                    }

                    default :
                    {
                        // Indexes other than 0, 1 and 2, such as 3, throw with the index as the
                        // detail message.
                        throw new AssertionError(this.index);
                    }
                }
            }
        }
    }
}
