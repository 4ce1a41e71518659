/*
 * One top-level setter. The file-level JvmName makes Java see it as CardColorState.setCardColor,
 * not under the default CardColorStateKt class.
 */
@file:JvmName("CardColorState")

package app.ui.cards2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

/**
 * RulesDialogCard's colour-state setter, the write its LaunchedEffect makes to cardBgColor, in a
 * form RulesDialogCardColorEffect can call: Java holds a Color as its packed long and cannot box it.
 */
@JvmName("setCardColor")
fun setCardColor(colorState: MutableState<Color>, color: Color) {
    colorState.value = color
}
