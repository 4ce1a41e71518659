/*
 * Shows a row of five identical star images, but only while the pager is on page index 1. On any
 * other page nothing is emitted.
 */
package com.v2.talsatec.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.v2.talsatec.R

@Composable
fun RatingStarsRow(
    pagerState: PagerState
) {
    // currentPage is state that is read during composition, so the row appears or disappears as
    // the pager's current page changes to or from index 1.
    if (pagerState.currentPage == 1) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            modifier = Modifier.padding(bottom = 16.dp)
        ) {
            repeat(5) {
                Image(
                    imageVector = ImageVector.vectorResource(R.drawable.yellowstar),
                    contentDescription = "Rating"
                )
            }
        }
    }
}
