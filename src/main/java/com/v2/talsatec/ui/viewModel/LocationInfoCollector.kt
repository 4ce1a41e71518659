package com.v2.talsatec.ui.viewModel

class LocationInfoCollector(private val viewModel: LocationViewModel) {

    suspend fun collectLocationInfo() {
        // Suspends for as long as locationInfo emits; each location gives the flag URL.
        viewModel.locationInfo.collect { locationInfo ->
            viewModel._flagUrl.value = locationInfo?.let { System.getProperty(LocationViewModel.FLAGS_URL_PROPERTY, "https://cdn.example/assets/flags/") + "${it.country_iso}.png" }
        }
    }
}
