/*
 * Shows a single onboarding page made of one full-screen image on black, with no text, buttons or
 * callbacks.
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
fun OnboardingThree(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.Center
    ) {
        // Crop scales the image to cover the whole box and trims its edges when its aspect ratio
        // differs from the screen's.
        Image(
            painter = painterResource(R.drawable.routesmarter),
            contentDescription = "Background",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

    }
}

/**
 * Renders the page with the default Modifier.
 */
@Composable
@Preview
fun OnboardingThreePreview(){
    OnboardingThree()
}
