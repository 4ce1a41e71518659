/*
 * Holds one selectable card's title, icon resource id, availability text and colour. Its selection
 * and manual-add flags are plain vars, so changing them in place does not by itself make Compose
 * recompose.
 */
package com.v2.talsatec.ui.dataClasses

import androidx.compose.ui.graphics.Color

data class CardData(
    val title: String,
    val icon: Int,
    val availability: String,
    val selectedColor: Color,
    var selected: Boolean = false,
    var isManuallyAdded: Boolean = false,
    var iconDescription: String
)
