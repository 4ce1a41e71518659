/*
 * Builds ModeViewModel objects from four dependencies: a RulesJsonGenerator, a Context marked with
 * the ApplicationContext qualifier, SharedPreferences and a VpnConnectionViewModel. create() and
 * the constructor only store the four providers. get() resolves all four at call time and forwards
 * them to newInstance(), which calls the ModeViewModel constructor in the same argument order.
 */
package com.v2.talsatec.ui.viewModel;

import android.content.Context;
import android.content.SharedPreferences;

import com.v2.talsatec.utils.RulesJsonGenerator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ModeViewModel_Factory implements Factory<ModeViewModel> {
  private final Provider<RulesJsonGenerator> ruleJsonGeneratorProvider;

  // Bound under the ApplicationContext qualifier named in the class annotation.
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  // A second view model is injected into ModeViewModel, and a fresh request goes to this provider
  // for every ModeViewModel built.
  private final Provider<VpnConnectionViewModel> vpnConnectionViewModelProvider;

  public ModeViewModel_Factory(Provider<RulesJsonGenerator> ruleJsonGeneratorProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<VpnConnectionViewModel> vpnConnectionViewModelProvider) {
    this.ruleJsonGeneratorProvider = ruleJsonGeneratorProvider;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.vpnConnectionViewModelProvider = vpnConnectionViewModelProvider;
  }

  @Override
  public ModeViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in field order:
    // generator, context, preferences, then the VPN view model.
    return newInstance(ruleJsonGeneratorProvider.get(), contextProvider.get(), sharedPreferencesProvider.get(), vpnConnectionViewModelProvider.get());
  }

  public static ModeViewModel_Factory create(
      Provider<RulesJsonGenerator> ruleJsonGeneratorProvider, Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<VpnConnectionViewModel> vpnConnectionViewModelProvider) {
    return new ModeViewModel_Factory(ruleJsonGeneratorProvider, contextProvider, sharedPreferencesProvider, vpnConnectionViewModelProvider);
  }

  public static ModeViewModel newInstance(RulesJsonGenerator ruleJsonGenerator, Context context,
      SharedPreferences sharedPreferences, VpnConnectionViewModel vpnConnectionViewModel) {
    return new ModeViewModel(ruleJsonGenerator, context, sharedPreferences, vpnConnectionViewModel);
  }
}
