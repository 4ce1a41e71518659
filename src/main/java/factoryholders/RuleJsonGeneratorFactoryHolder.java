/*
 * The holder is abstract and has only a static field; INSTANCE is created when the class is first
 * initialized.
 */
package factoryholders;

import com.v2.talsatec.di.AppModule_ProvideRuleJsonGeneratorFactory;

/**
 * Holds the one shared factory that AppModule_ProvideRuleJsonGeneratorFactory.create() returns.
 */
public abstract class RuleJsonGeneratorFactoryHolder {
    public static final AppModule_ProvideRuleJsonGeneratorFactory INSTANCE = new AppModule_ProvideRuleJsonGeneratorFactory();
}
