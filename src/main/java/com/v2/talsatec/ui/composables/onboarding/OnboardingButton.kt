/*
 * Defines the onboarding screen's main action button at a fixed 326 by 54 dp size, with a blue
 * container, 16 dp corners and a single text label, plus a preview at the same size.
 */
package com.v2.talsatec.ui.composables.onboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview(widthDp = 326, heightDp = 54)
@Composable
internal fun ButtonPreview(){
    OnboardingButton(
        buttonText = "Get Started",
        onClick = { }
    )
}

/**
 * requiredWidth and requiredHeight override the parent's constraints, so a caller's modifier can
 * add behaviour but cannot resize the button.
 */
@Composable
fun OnboardingButton(modifier : Modifier = Modifier,buttonText : String, onClick: () -> Unit) {
    val shape = RoundedCornerShape(16.dp)

    val colors = ButtonDefaults.buttonColors(
        containerColor = (Color(0xFF0A84FF)))

    // Sets 40 dp of horizontal and 12 dp of vertical inner padding around the label.
    val values = PaddingValues(40.dp,12.dp)

    Button(
        modifier = modifier.requiredWidth(326.dp)
            .requiredHeight(54.dp),
        shape = shape,
        colors = colors,
        onClick =  { onClick() },
        contentPadding = values,
        content = {
            Text(text = buttonText)
        })
}
