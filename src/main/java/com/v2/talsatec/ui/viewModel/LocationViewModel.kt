/*
 * Exposes the repository's location flow and a flag URL flow to the UI. On creation it starts a
 * LocationInfoCollector, given this view model, on the IO dispatcher in viewModelScope, so the
 * collection ends when the view model is cleared.
 */
package com.v2.talsatec.ui.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.v2.talsatec.model.LocationModel
import com.v2.talsatec.repository.LocationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LocationViewModel @Inject constructor(
    private val locationRepository: LocationRepository
) : ViewModel() {

    val locationInfo: StateFlow<LocationModel?> = locationRepository.locationInfo

    /**
     * Internal and exposed as a plain field so code in this module can set it; starts null.
     */
    @JvmField internal val _flagUrl = MutableStateFlow<String?>(null)
    val flagUrl: StateFlow<String?> = _flagUrl

    init {
        viewModelScope.launch(Dispatchers.IO) {
            LocationInfoCollector(viewModel = this@LocationViewModel).collectLocationInfo()
        }
    }

    companion object {
        /** The flags' base URL comes from this setting; runs point it at this machine. */
        const val FLAGS_URL_PROPERTY = "talsatec.flags.url"
    }
}
