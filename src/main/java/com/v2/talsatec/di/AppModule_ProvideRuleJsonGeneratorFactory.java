/*
 * Supplies RulesJsonGenerator from AppModule without inputs. One stateless factory instance from
 * RuleJsonGeneratorFactoryHolder is therefore shared by all callers.
 */
package com.v2.talsatec.di;

import com.v2.talsatec.utils.RulesJsonGenerator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import factoryholders.RuleJsonGeneratorFactoryHolder;

/**
 * This ScopeMetadata names no scope, so the generator is unscoped, unlike most bindings in this
 * package.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideRuleJsonGeneratorFactory implements Factory<RulesJsonGenerator> {
  @Override
  public RulesJsonGenerator get() {
    return provideRuleJsonGenerator();
  }

  /**
   * Returns the shared holder instance, because a factory without fields needs no new object.
   */
  public static AppModule_ProvideRuleJsonGeneratorFactory create() {
    return RuleJsonGeneratorFactoryHolder.INSTANCE;
  }

  public static RulesJsonGenerator provideRuleJsonGenerator() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRuleJsonGenerator());
  }
}
