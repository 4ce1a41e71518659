/*
 * Renders a full-screen onboarding page that shows the shield_chip_lock drawable, cropped to cover
 * the screen over a black background.
 */
package com.v2.talsatec.ui.composables.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.v2.talsatec.R

@Composable
fun OnboardingFour(modifier: Modifier = Modifier) {
    // The black background shows only where the drawable itself is transparent, because Crop with
    // fillMaxSize makes the image cover the whole Box.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.Center
    ){
        Image(
            painter = painterResource(R.drawable.shield_chip_lock),
            contentDescription = "Background",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }
}





@Composable
@Preview
fun OnboardingFourPreview() {
    // The preview uses the default modifier, so it shows the page exactly as the body builds it.
    OnboardingFour()
}
