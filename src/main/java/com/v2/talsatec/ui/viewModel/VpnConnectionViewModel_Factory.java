/*
 * Builds VpnConnectionViewModel objects from a TalsaTec instance, a ServerRepository and a Context
 * under the ApplicationContext qualifier. The constructor and create() only keep the three
 * providers. get() resolves them in argument order and forwards the results to newInstance(),
 * which calls the constructor directly. The factory keeps no view model or dependency between
 * calls.
 */
package com.v2.talsatec.ui.viewModel;

import android.content.Context;

import com.v2.talsatec.repository.ServerRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.talsatec.android.talsatec.TalsaTec;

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
public final class VpnConnectionViewModel_Factory implements Factory<VpnConnectionViewModel> {
  // TalsaTec is asked for again on every get(). Whether callers share one instance depends on how
  // TalsaTec is bound.
  private final Provider<TalsaTec> talsaTecProvider;

  private final Provider<ServerRepository> serverRepositoryProvider;

  // Bound with the ApplicationContext qualifier named in the class annotation.
  private final Provider<Context> contextProvider;

  public VpnConnectionViewModel_Factory(Provider<TalsaTec> talsaTecProvider,
      Provider<ServerRepository> serverRepositoryProvider, Provider<Context> contextProvider) {
    this.talsaTecProvider = talsaTecProvider;
    this.serverRepositoryProvider = serverRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public VpnConnectionViewModel get() {
    return newInstance(talsaTecProvider.get(), serverRepositoryProvider.get(), contextProvider.get());
  }

  public static VpnConnectionViewModel_Factory create(Provider<TalsaTec> talsaTecProvider,
      Provider<ServerRepository> serverRepositoryProvider, Provider<Context> contextProvider) {
    return new VpnConnectionViewModel_Factory(talsaTecProvider, serverRepositoryProvider, contextProvider);
  }

  // Direct construction for callers holding all three dependencies; the order TalsaTec,
  // repository, context must match the constructor.
  public static VpnConnectionViewModel newInstance(TalsaTec talsaTec,
      ServerRepository serverRepository, Context context) {
    return new VpnConnectionViewModel(talsaTec, serverRepository, context);
  }
}
