/*
 * Groups three strings and two Painters that together describe one network card.
 */
package com.v2.talsatec.ui.dataClasses

import androidx.compose.ui.graphics.painter.Painter

data class NetworkCardData(
    val text1: String,
    val text2: String,
    val text3: String,
    val icon1: Painter,
    val icon2: Painter
)
