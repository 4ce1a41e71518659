/*
 * Supplies ModeViewModel. It is the only factory in this package with four inputs: a
 * RulesJsonGenerator, the application Context, SharedPreferences and a VpnConnectionViewModel.
 * get() resolves them in that order and forwards them to AppModule.provideModeViewModel, rejecting
 * a null result. The VpnConnectionViewModel factory here builds its value from TalsaTec,
 * ServerRepository and Context, so asking for a ModeViewModel pulls in that whole chain, down to
 * ServerDatabase.
 */
package com.v2.talsatec.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.v2.talsatec.ui.viewModel.ModeViewModel;
import com.v2.talsatec.ui.viewModel.VpnConnectionViewModel;
import com.v2.talsatec.utils.RulesJsonGenerator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_ProvideModeViewModelFactory implements Factory<ModeViewModel> {
  /**
   * The RulesJsonGenerator factory names no scope in its ScopeMetadata, so this input may differ
   * between calls, unlike the other three.
   */
  private final Provider<RulesJsonGenerator> rulesJsonGeneratorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<VpnConnectionViewModel> vpnConnectionViewModelProvider;

  /**
   * Only the providers are stored, and none of the four dependencies is resolved until get().
   */
  public AppModule_ProvideModeViewModelFactory(
      Provider<RulesJsonGenerator> rulesJsonGeneratorProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<VpnConnectionViewModel> vpnConnectionViewModelProvider) {
    this.rulesJsonGeneratorProvider = rulesJsonGeneratorProvider;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.vpnConnectionViewModelProvider = vpnConnectionViewModelProvider;
  }

  @Override
  public ModeViewModel get() {
    // Each call resolves all four providers again in parameter order and calls the module again;
    // this class keeps no ModeViewModel between calls.
    return provideModeViewModel(rulesJsonGeneratorProvider.get(), contextProvider.get(), sharedPreferencesProvider.get(), vpnConnectionViewModelProvider.get());
  }

  public static AppModule_ProvideModeViewModelFactory create(
      Provider<RulesJsonGenerator> rulesJsonGeneratorProvider, Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<VpnConnectionViewModel> vpnConnectionViewModelProvider) {
    return new AppModule_ProvideModeViewModelFactory(rulesJsonGeneratorProvider, contextProvider, sharedPreferencesProvider, vpnConnectionViewModelProvider);
  }

  /**
   * Static entry for callers that already hold all four values; their order must match the module
   * method's parameter list.
   */
  public static ModeViewModel provideModeViewModel(RulesJsonGenerator rulesJsonGenerator,
      Context context, SharedPreferences sharedPreferences,
      VpnConnectionViewModel vpnConnectionViewModel) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideModeViewModel(rulesJsonGenerator, context, sharedPreferences, vpnConnectionViewModel));
  }
}
