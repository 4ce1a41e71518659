/*
 * Supplies the white "Cancel" label as a composable lambda that fills a button's RowScope content
 * slot, so callers pass it directly as the button's content.
 */
@file:JvmName("CancelButtonContent")

package app.compose.dispatch

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * A 1.29em line height at 17sp gives about 22sp per line.
 */
val CancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "Cancel",
        color = Color.White,
        lineHeight = 1.29.em,
        style = TextStyle(
            fontSize = 17.sp,
            letterSpacing = (-0.43).sp,
        )
    )
}
