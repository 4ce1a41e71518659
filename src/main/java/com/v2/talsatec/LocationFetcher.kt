/*
 * Suspends until the application's location repository finishes fetching location information.
 */
package com.v2.talsatec

suspend fun fetchLocation(application: MyApplication) {
    application.locationRepository.fetchLocationInfo()
}
