package com.v2.talsatec.repository

import com.v2.talsatec.model.LocationModel
import com.v2.talsatec.service.LocationService
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * LocationRepository handles the location information and exposes it as a StateFlow.
 *
 * @property locationService The LocationService
 */
class LocationRepository @Inject constructor(private val locationService: LocationService) {

    /**
     * Stays null until the first fetch returns, so collectors must handle the no-location state.
     */
    private val _locationInfo = MutableStateFlow<LocationModel?>(null)
    val locationInfo: StateFlow<LocationModel?> = _locationInfo

    /**
     * Fetches the location information from the locationService.
     */
    suspend fun fetchLocationInfo() {
        val locationInfo = locationService.getLocationInfo()
        // If the service call throws, this line is skipped and the previous value is kept.
        _locationInfo.value = locationInfo
    }
}
