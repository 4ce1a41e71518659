/*
 * Animates the pager to a chosen page, suspending until the scroll completes.
 */
package com.v2.talsatec.ui.screens

import androidx.compose.foundation.pager.PagerState

    suspend fun pagerScrollToPageEffect(
        pagerState: PagerState,
        targetPage: Int,
    ) {
        pagerState.animateScrollToPage(targetPage)
    }
