/*
 * Pairs a country and a city name with a Painter icon for one location entry.
 */
package com.v2.talsatec.ui.dataClasses

import androidx.compose.ui.graphics.painter.Painter

data class LocationData(
    val icon: Painter,
    val country: String,
    val city: String
)
