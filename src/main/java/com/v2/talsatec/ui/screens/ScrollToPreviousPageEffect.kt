/*
 * Animates the pager one page back and suspends until it finishes.
 */
package com.v2.talsatec.ui.screens

import androidx.compose.foundation.pager.PagerState

suspend fun ScrollToPreviousPageEffect(pagerState: PagerState) {
    pagerState.animateScrollToPage(pagerState.currentPage - 1)
}
