package com.v2.talsatec.ui.viewModel

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.update

class LocationInfoCollector(private val viewModel: LocationViewModel) {

    suspend fun collectLocationInfo() {
        // Suspends for as long as locationInfo emits. Each success clears the error, and missing
        // keys show "Loading...".
        viewModel.locationInfo.collect { result ->
            result.fold(
                onSuccess = { locationInfo ->
                    viewModel._error.value = null
                    viewModel._locationInfo.value = "Country: ${locationInfo?.get("country") ?: "Loading..."}\n" +
                            "City: ${locationInfo?.get("city") ?: "Loading..."}\n" +
                            "ASN: ${locationInfo?.get("asn") ?: "Loading..."}\n" +
                            "ISP: ${locationInfo?.get("isp") ?: "Loading..."}\n" +
                            "IP: ${locationInfo?.get("ip") ?: "Loading..."}"
                },
                onFailure = { exception ->
                    if (!shouldStartActivity(exception) && exception is TimeoutCancellationException) {
                        viewModel._error.update { "Request timed out. Please try again." }
                    }
                }
            )
        }
    }
}
