/*
 * One factory, built at class initialization and returned by every create() call.
 */
package factoryholders;

import com.v2.talsatec.di.AppModule_ProvideTalsaTecFactory;

/**
 * Holds the one shared factory that AppModule_ProvideTalsaTecFactory.create() returns.
 */
public abstract class TalsaTecFactoryHolder {
    public static final AppModule_ProvideTalsaTecFactory INSTANCE = new AppModule_ProvideTalsaTecFactory();
}
