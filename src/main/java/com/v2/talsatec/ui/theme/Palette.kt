/*
 * Each value is converted once, when the file's class initializes; toULong keeps the same 64 bits
 * that Color's constructor unpacks.
 */
package com.v2.talsatec.ui.theme

import androidx.compose.ui.graphics.Color

// The colours that Kotlin files use, as Color values read from ColorKt's packed longs.
val titleColor = Color(ColorKt.getTitleColor().toULong())
val cardGray = Color(ColorKt.getCardGray().toULong())
val iconGray = Color(ColorKt.getIconGray().toULong())
val systemBlue = Color(ColorKt.getSystemBlue().toULong())
val disconnectedRed = Color(ColorKt.getDisconnectedRed().toULong())
