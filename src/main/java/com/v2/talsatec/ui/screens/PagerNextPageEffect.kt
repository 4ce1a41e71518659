/*
 * Animates the pager forward one page from its current page.
 */
package com.v2.talsatec.ui.screens

import androidx.compose.foundation.pager.PagerState

    suspend fun pagerNextPageEffect(pagerState: PagerState) {
        pagerState.animateScrollToPage(pagerState.currentPage + 1)
    }
