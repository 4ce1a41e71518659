/*
 * Shows a full-screen onboarding page below the status bar, with a cropped shield image on black
 * and a teal "Close" label in the top-left corner. The label is the only interactive element.
 * Tapping it hands the "MainScreen" route string to the supplied NavHostController, so that
 * controller must already have a graph that contains the route.
 */
package com.v2.talsatec.ui.composables.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.v2.talsatec.R

@Composable
fun OnboardingFive(modifier: Modifier = Modifier,  onContinueClicked: () -> Unit, currentPage: Int, pageCount: Int, navController: NavHostController) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .statusBarsPadding()
            .background(Color.Black),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // weight(1f) gives the Box all the height left in the Column, and as the only child it
        // gets the full area below the status bar.
        Box(
            modifier = modifier.weight(1f),
            contentAlignment = Alignment.TopStart){
            // The Image is declared before the Text so the label draws on top of it; Crop scales
            // the drawable to cover the Box and trims whatever overflows.
            Image(
                painter = painterResource(R.drawable.shield_unlock),
                contentDescription = "Background",
                modifier = modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            // The line height of 1.29.em is relative to the 17sp font size, so it is about 17 ×
            // 1.29 ≈ 21.9sp.
            Text(
                text = "Close",
                modifier = modifier
                    .padding(start = 16.dp, top = 11.dp)
                    .clickable {
                        // Navigation is by route string; if that route is not registered in the
                        // controller's graph, navigate throws IllegalArgumentException.
                        navController.navigate("MainScreen")
                    },
                color = Color(0xFF1EEBD6),
                style = TextStyle(
                    fontSize = 17.sp,
                    letterSpacing = (-0.41).sp
                ),
                lineHeight = 1.29.em,
                textAlign = TextAlign.Center
            )

        }
    }
}





@Composable
@Preview
fun OnboardingFivePreview() {
    // The preview builds a NavHostController straight from the composition context only to satisfy
    // the required parameter; no graph is set on it, so the preview just renders the layout.
    OnboardingFive(onContinueClicked = {}, currentPage = 1, pageCount = 6, navController = NavHostController(
    context = LocalContext.current)
    )
}
