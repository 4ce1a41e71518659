/*
 * Shows an onboarding screen with an image above a bottom panel that offers a trial button and a
 * link to a limited version. The caller supplies the continue action and the step position. The
 * link does not call back to the caller: it navigates the given NavController directly to the
 * "MainScreen" route, so that route must exist in the controller's graph.
 */
package com.v2.talsatec.ui.composables.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.v2.talsatec.R

/**
 * currentStep and totalSteps are not checked here; they are passed unchanged to
 * OnboardingRectangle as selectedIndex and count.
 */
@Composable
fun OnboardingSix(
    modifier: Modifier = Modifier,
    onContinueClicked: () -> Unit,
    currentStep: Int,
    totalSteps: Int,
    navController: NavController
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the image box only the height the panel below leaves free, so the panel
        // keeps its own height at the bottom.
        Box(
            modifier = modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // Fit keeps the whole image visible and scales it down to fit, so unused space shows
            // the black column background.
            Image(
                painter = painterResource(R.drawable.shield_unlock),
                contentDescription = "Background",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )

            Box(modifier = modifier.fillMaxSize())
        }

        OnboardingRectangle(
            title = "Your Gateway to Web3 Privacy",
            description = "Dive into Web3 with seamless, secure API requests via TON proxy. Privacy first, always.",
            buttonText = "Try Free For 3 Days",
            onContinueClicked = onContinueClicked,
            selectedIndex = currentStep,
            count = totalSteps,
            subtitle = "3 Days Trial then $4.99/week",
            linkText = "Or continue with limited version",
            descriptionBottomPadding = 16.dp,
            onLinkClicked = {
                navController.navigate("MainScreen")
            }
        )
    }
}

@Composable
@Preview
fun OnboardingSixPreview(){
    // Fills in step 6 of 6 and builds a bare NavController from the preview context, which is
    // enough to render the screen.
    OnboardingSix(
        onContinueClicked = {},
        currentStep = 6,
        totalSteps = 6,
        navController = NavController(LocalContext.current)
    )
}
