/*
 * Builds LocationRepository objects for Dagger's Factory contract. get() asks the stored provider
 * for a LocationService on every call and hands it to newInstance, which constructs a new
 * repository around it. create wraps a provider in a new factory, and newInstance can be called
 * directly when a service is already in hand.
 */
package com.v2.talsatec.repository;

import com.v2.talsatec.service.LocationService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocationRepository_Factory implements Factory<LocationRepository> {
  private final Provider<LocationService> locationServiceProvider;

  public LocationRepository_Factory(Provider<LocationService> locationServiceProvider) {
    this.locationServiceProvider = locationServiceProvider;
  }

  @Override
  public LocationRepository get() {
    return newInstance(locationServiceProvider.get());
  }

  public static LocationRepository_Factory create(
      Provider<LocationService> locationServiceProvider) {
    return new LocationRepository_Factory(locationServiceProvider);
  }

  public static LocationRepository newInstance(LocationService locationService) {
    return new LocationRepository(locationService);
  }
}
