/*
 * Draws a round checkbox whose fill and border colours animate between the two states, and whose
 * check mark slides and expands in when checked and fades out when unchecked. The composable keeps
 * no state of its own. A tap goes through toggleable, which passes the negated value to
 * onValueChange, and the caller must feed that value back as checked for the circle to change.
 * size is used in dp both for the circle and for the slide offset.
 */
package com.v2.talsatec.ui.composables.elements

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * This is the composable for Custom Checkbox.
 *
 * @param checked true/false
 * @param modifier: Modifier
 * @param size itemSize
 * @param checkedColor checkedColor
 * @param uncheckColor uncheckColor
 * @param onValueChange onValueChange
 * @param iconColor iconColor
 * @param borderColor borderColor
 * @param topPadding topPadding
 */

@Composable
fun CustomCheckCircle(
    checked: Boolean,
    modifier: Modifier = Modifier,
    size: Float = 24f,
    checkedColor: Color = Color.Blue,
    uncheckColor: Color = Color.White,
    onValueChange: (Boolean) -> Unit,
    iconColor: Color,
    borderColor: Color,
    topPadding: Int = 0
) {
    // Both colours animate with the default spec whenever checked flips; when checked, the border
    // becomes transparent so only the fill colour shows.
    val backgroundColor by animateColorAsState(
        if (checked) checkedColor else uncheckColor
    )
    val borderColorAnimated by animateColorAsState(
        if (checked) Color.Transparent else borderColor
    )

    val density = LocalDensity.current
    // The mark starts half the circle's width to the left: with the default size 24 the offset is
    // -12 dp, converted to pixels with the current density; tween(10) makes the move last 10 ms.
    val slideInFromLeft = slideInHorizontally(animationSpec = tween(10)) { with(density) { (-0.5f * size).dp.roundToPx() } }

    Row(
            modifier = modifier.padding(top = topPadding.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
    ) {
        // The 50 percent corner shape makes the clipped box a full circle; Role.Checkbox gives
        // accessibility services checkbox semantics for the current value.
        Box(
                modifier = Modifier
                    .size(size.dp)
                    .clip(RoundedCornerShape(50))
                    .background(backgroundColor, shape = RoundedCornerShape(30.dp))
                    .border(1.5.dp, borderColorAnimated, shape = RoundedCornerShape(30.dp))
                    .toggleable(
                            value = checked,
                            onValueChange = onValueChange,
                            role = Role.Checkbox
                    ),
                contentAlignment = Alignment.Center
        ) {
            // The enter transition combines the slide with a horizontal expansion from the start
            // edge, so the mark appears to grow from left to right; the exit only fades it out.
            androidx.compose.animation.AnimatedVisibility(
                visible = checked,
                enter = slideInFromLeft + expandHorizontally(animationSpec = tween(10), expandFrom = Alignment.Start),
                exit = fadeOut(animationSpec = tween(10))
            ) {
                CheckMarkContent(iconColor)
            }
        }
    }
}

/**
 * The check mark drawn inside a checked CustomCheckCircle, tinted with its iconColor.
 */
@Composable
fun CheckMarkContent(iconColor: Color) {
    // The 3 dp padding keeps the icon inside the circle's edge.
    Icon(Icons.Default.Check, contentDescription = "Checked", modifier = Modifier.padding(3.dp), tint = iconColor)
}

/**
 * Shows the checked state with the default size of 24 and the default blue fill.
 */
@Preview
@Composable
fun CustomCheckCirclePreview() {
    CustomCheckCircle(
            checked = true,
            onValueChange = {},
            iconColor = Color.White,
            borderColor = Color(0xFF6F6F72)
    )
}
