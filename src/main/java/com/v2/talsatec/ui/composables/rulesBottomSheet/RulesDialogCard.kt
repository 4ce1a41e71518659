/*
 * Draws one selectable service tile: a rounded card with an image, a checkbox, an optional bin
 * button and two lines of text. The tile keeps no selection of its own. `checked` comes from the
 * caller, and a tap on either the card or the checkbox calls `onCardClick`, so the caller must
 * flip its own state and recompose the tile with the new value. The background colour is held in
 * remembered state, seeded from `checked` on first composition and rewritten by an effect whenever
 * `checked` or `color` changes.
 */
package com.v2.talsatec.ui.composables.rulesBottomSheet

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.v2.talsatec.R

/**
 * Previews an unchecked tile with no bin button in a fixed 173 by 130 dp frame, so its background
 * shows the grey 0xFF313136.
 */
@Composable
@Preview(heightDp = 130, widthDp = 173)
private fun CardPreview() {
    RulesDialogCard(
        modifier = Modifier,
        icon = painterResource(R.drawable.youtube),
        title = "YouTube",
        availability = "Available",
        color = Color(0xFF0A84FF),
        checked = false,
        showDelete = false,
        onCardClick = { },
        onBinClicked = { },
        iconDescription = "YouTube"
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
// Java callers (RulesDialogCardLambda) name it: its Color parameter would otherwise mangle the JVM name.
@JvmName("RulesDialogCard")
fun RulesDialogCard(
    modifier: Modifier = Modifier,
    icon: Painter,
    title: String,
    availability: String,
    color: Color,
    checked: Boolean,
    showDelete: Boolean,
    onCardClick: () -> Unit,
    onBinClicked: () -> Unit,
    iconDescription: String
) {
    // A new card starts in the colour of its checked state, so a checked one shows no grey frame.
    val cardBgColor = remember { mutableStateOf(if (checked) color else Color(0xFF313136)) }
    // Tint the card with its brand colour while it is checked
    LaunchedEffect(checked, color) {
        // The effect restarts whenever either key changes. A parent that sets `checked` to true
        // with colour 0xFF0A84FF gets a blue background, and setting it back restores grey; the
        // write to state is what triggers the repaint.
        cardBgColor.value = if (checked) color else Color(0xFF313136)
    }

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Clipping to the same 16 dp shape as the card keeps the click ripple inside the rounded
        // corners, and the whole surface sends taps to `onCardClick`.
        Card(
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .combinedClickable(onClick = { onCardClick() }),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = cardBgColor.value)
        ) {
            Column(modifier = Modifier.padding(12.dp)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(painter = icon, contentDescription = iconDescription, modifier = Modifier.size(32.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // When `showDelete` is false the bin button is left out of the layout, not
                        // just hidden, so the right-hand group holds only the checkbox.
                        if (showDelete) {
                            IconButton(onClick = onBinClicked) {
                                Icon(Icons.Default.Delete, contentDescription = null)
                            }
                        }
                        // The checkbox ignores the value it is handed and goes through
                        // `onCardClick`, so tapping it does the same as tapping the card; it only
                        // draws the `checked` it is given.
                        Checkbox(
                            checked = checked,
                            onCheckedChange = { onCardClick() },
                            colors = CheckboxDefaults.colors(checkedColor = color)
                        )
                    }
                }
                Text(text = title, color = Color.White)
                Text(text = availability, color = Color.Gray)
            }
        }
    }
}
