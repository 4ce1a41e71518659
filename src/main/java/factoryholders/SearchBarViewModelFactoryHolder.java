/*
 * INSTANCE is created once, at class initialization, and shared by all callers of the factory's
 * create().
 */
package factoryholders;

import com.v2.talsatec.di.AppModule_ProvideSearchBarViewModelFactory;

/**
 * Holds the one shared factory that AppModule_ProvideSearchBarViewModelFactory.create() returns.
 */
public abstract class SearchBarViewModelFactoryHolder {
    public static final AppModule_ProvideSearchBarViewModelFactory INSTANCE = new AppModule_ProvideSearchBarViewModelFactory();
}
