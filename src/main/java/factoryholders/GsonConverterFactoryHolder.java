/*
 * The static final field is built once, on the holder's first use, so every create() caller gets
 * that same object.
 */
package factoryholders;

import com.v2.talsatec.di.AppModule_ProvideGsonConverterFactoryFactory;

/**
 * Holds the one shared factory that AppModule_ProvideGsonConverterFactoryFactory.create() returns.
 */
public abstract class GsonConverterFactoryHolder {
    public static final AppModule_ProvideGsonConverterFactoryFactory INSTANCE = new AppModule_ProvideGsonConverterFactoryFactory();
}
