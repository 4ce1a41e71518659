/*
 * Animates the pager one page forward and suspends until it finishes.
 */
package com.v2.talsatec.ui.screens

import androidx.compose.foundation.pager.PagerState

suspend fun ScrollToNextPageEffect(pagerState: PagerState) {
    pagerState.animateScrollToPage(pagerState.currentPage + 1)
}
