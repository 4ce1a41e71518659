/*
 * Sets MyApplication's locationRepository and logPreferencesHelper fields from two providers.
 * injectMembers pulls from each provider once per call, location repository first, and then writes
 * the fields directly. The static inject methods do the same writes for callers that already hold
 * the values. Nothing is checked for null, so a provider that returns null stores null into that
 * field.
 */
package com.v2.talsatec;

import com.v2.talsatec.repository.LocationRepository;
import com.v2.talsatec.utils.LogPreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Dagger generated class for injection into {@link MyApplication}.
 */
@QualifierMetadata
@DaggerGenerated
public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<LogPreferencesHelper> logPreferencesHelperProvider;

  public MyApplication_MembersInjector(Provider<LocationRepository> locationRepositoryProvider,
      Provider<LogPreferencesHelper> logPreferencesHelperProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.logPreferencesHelperProvider = logPreferencesHelperProvider;
  }

  public static MembersInjector<MyApplication> create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<LogPreferencesHelper> logPreferencesHelperProvider) {
    return new MyApplication_MembersInjector(locationRepositoryProvider, logPreferencesHelperProvider);
  }

  @Override
  public void injectMembers(MyApplication instance) {
    // Both get() calls run on every injection. Whether each returns a shared object depends on the
    // provider passed to create.
    injectLocationRepository(instance, locationRepositoryProvider.get());
    injectLogPreferencesHelper(instance, logPreferencesHelperProvider.get());
  }

  @InjectedFieldSignature("com.v2.talsatec.MyApplication.locationRepository")
  public static void injectLocationRepository(MyApplication instance,
      LocationRepository locationRepository) {
    // This is a direct field write, so the field in MyApplication cannot be private for this to
    // compile.
    instance.locationRepository = locationRepository;
  }

  @InjectedFieldSignature("com.v2.talsatec.MyApplication.logPreferencesHelper")
  public static void injectLogPreferencesHelper(MyApplication instance,
      LogPreferencesHelper logPreferencesHelper) {
    instance.logPreferencesHelper = logPreferencesHelper;
  }
}
