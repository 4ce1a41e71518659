/*
 * Holds the data that describes one tappable row: its icon, title, corner rounding and click
 * action.
 */
package com.v2.talsatec.ui.dataClasses

import androidx.compose.ui.graphics.painter.Painter

data class SegmentData(
    val icon: Painter,
    val title: String,
    val isTopRounded: Boolean = false,
    val isBottomRounded: Boolean = false,
    val onItemClick: () -> Unit = {}
)
