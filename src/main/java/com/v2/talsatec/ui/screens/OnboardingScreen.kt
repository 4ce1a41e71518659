/*
 * Drives the first-start flow: a pager over the four entries of onboardingPages, with a bottom
 * panel whose title, description and dot position all follow the pager's current page. Continue
 * either scrolls one page on or, on the last page, runs onFinish, whose coroutine first runs the
 * completion step built from the PreferencesHelper and only then navigates. Tapping Terms or
 * Policy sets one of two flags that bring up a WebViewScreen until it is closed.
 */
package com.v2.talsatec.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import com.v2.talsatec.ui.composables.onboarding.OnboardingRectangle
import com.v2.talsatec.utils.PreferencesHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Title and description of the panel under each of the four pager pages.
private val onboardingPages = listOf(
    "Dive Right In!" to "Experience the power of api:VPN with industry-leading tunneling protocols. No lengthy setups. Just pure, uninterrupted privacy.",
    "Your Rating Matters" to "We always appreciate your feedback! It inspires us to incorporate your ideas into the app.",
    "Route Smarter" to "Tailor your web journey with advanced, domain-based routing powered by V2Ray technology.",
    "Decentralized VPN for Ultimate Privacy" to "Embrace the future of online privacy with api:VPN's integration of the Sentinel network's dVPN.",
)

/**
 * First-start screen: the four onboarding pages with a panel of texts, page dots, Continue and the
 * Terms / Policy links. The last Continue saves the onboarding flag and opens the main screen.
 */
@Composable
fun OnboardingScreen(
    modifier: Modifier = Modifier,
    navController: NavHostController
) {
    val context = LocalContext.current
    // remember keeps one PreferencesHelper across recompositions instead of building a new one
    // each time.
    val preferencesHelper = remember { PreferencesHelper(context) }
    // pageCount reads onboardingPages, so the pager, the dots and the last-page check all see 4
    // pages.
    val pagerState = rememberPagerState(pageCount = { onboardingPages.size })
    val scope = rememberCoroutineScope()
    var showTermsOfService by remember { mutableStateOf(false) }
    var showPrivacyPolicy by remember { mutableStateOf(false) }

    // The flag is written before navigating, so the next start opens the main screen directly.
    val onFinish: () -> Unit = {
        @Suppress("UNCHECKED_CAST")
        val saveOnboardingCompleted =
            OnboardingCompletionCoroutine(preferencesHelper, null) as suspend CoroutineScope.() -> Unit
        scope.launch {
            saveOnboardingCompleted()
            // The route string has to match a destination in the NavHost, or navigate throws.
            navController.navigate("MainScreen")
        }
    }

    Box(modifier = modifier.fillMaxSize().background(Color.Black)) {
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            OnboardingPagerContent.onboardingPage(this, page)
        }
        // currentPage follows the pager as the user swipes, so the panel's texts change with the
        // page; the index always lies in 0..3.
        val (title, description) = onboardingPages[pagerState.currentPage]
        OnboardingRectangle(
            modifier = Modifier.align(Alignment.BottomCenter).height(IntrinsicSize.Min),
            title = title,
            description = description,
            buttonText = "Continue",
            onContinueClicked = { continueOnboarding(pagerState, scope, onFinish) },
            selectedIndex = pagerState.currentPage,
            count = pagerState.pageCount,
            // The stars show on the rating page only.
            titleContent = { RatingStarsRow(pagerState) },
            onTermsClicked = { showTermsOfService = true },
            onPolicyClicked = { showPrivacyPolicy = true }
        )
    }

    // Composed only while a flag is set; onClose clears both flags, which removes it again.
    if (showTermsOfService || showPrivacyPolicy) {
        // If both flags were set the terms page would show, since showTermsOfService is checked
        // first.
        WebViewScreen(
            url = if (showTermsOfService) "https://company.example/terms-of-service/" else "https://company.example/privacy-policy/",
            onClose = {
                showTermsOfService = false
                showPrivacyPolicy = false
            },
            privacyPolicyUrl = "https://company.example/privacy-policy/",
            termsOfServiceUrl = "https://company.example/terms-of-service/"
        )
    }
}

/**
 * Continue: scrolls to the next page, or on the last page hands over to onFinish.
 */
fun continueOnboarding(pagerState: PagerState, scope: CoroutineScope, onFinish: () -> Unit) {
    // With 4 pages the last index is 3: Continue on pages 0 to 2 scrolls on, and on page 3 it
    // calls onFinish.
    if (pagerState.currentPage < pagerState.pageCount - 1) {
        // The scroll runs in the screen's coroutine scope, so it is cancelled if the screen leaves
        // composition mid-scroll.
        scope.launch { ScrollToNextPageEffect(pagerState) }
    } else {
        onFinish()
    }
}
