/*
 * Supplies VpnConnectionViewModel from a TalsaTec object, a ServerRepository and the application
 * Context, forwarding them to AppModule.provideVpnConnectionViewModel and rejecting a null result.
 * It sits in the middle of a chain: the ModeViewModel factory takes this view model as an input,
 * and the repository input reaches down through ServerDao to ServerDatabase. The factory stores
 * only providers, so every dependency is resolved when get() runs, not when the factory is built.
 */
package com.v2.talsatec.di;

import android.content.Context;

import com.v2.talsatec.repository.ServerRepository;
import com.v2.talsatec.ui.viewModel.VpnConnectionViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.talsatec.android.talsatec.TalsaTec;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_ProvideVpnConnectionViewModelFactory implements Factory<VpnConnectionViewModel> {
  /**
   * Comes from a factory without inputs, so resolving it pulls in no further dependencies.
   */
  private final Provider<TalsaTec> talsaTecProvider;

  /**
   * The costliest input to resolve, since it pulls SharedPreferences, ServerDao and the
   * ServerDatabase behind it.
   */
  private final Provider<ServerRepository> serverRepositoryProvider;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideVpnConnectionViewModelFactory(Provider<TalsaTec> talsaTecProvider,
      Provider<ServerRepository> serverRepositoryProvider, Provider<Context> contextProvider) {
    this.talsaTecProvider = talsaTecProvider;
    this.serverRepositoryProvider = serverRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public VpnConnectionViewModel get() {
    // Resolves TalsaTec, then ServerRepository (which pulls SharedPreferences and ServerDao), then
    // Context; the order follows the parameter list.
    return provideVpnConnectionViewModel(talsaTecProvider.get(), serverRepositoryProvider.get(), contextProvider.get());
  }

  public static AppModule_ProvideVpnConnectionViewModelFactory create(
      Provider<TalsaTec> talsaTecProvider, Provider<ServerRepository> serverRepositoryProvider,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideVpnConnectionViewModelFactory(talsaTecProvider, serverRepositoryProvider, contextProvider);
  }

  /**
   * Static entry for callers that already hold all three values; their order matches the module
   * method.
   */
  public static VpnConnectionViewModel provideVpnConnectionViewModel(TalsaTec talsaTec,
      ServerRepository serverRepository, Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideVpnConnectionViewModel(talsaTec, serverRepository, context));
  }
}
