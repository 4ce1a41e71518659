/*
 * Lays out the settings screen as one black, vertically scrollable column: a top bar that gets the
 * navigation controller, a large bold title, then a rounded card of segment rows with a banner
 * below it. Each SegmentData supplies its row's rounding flags, icon, title and click handler. The
 * caller's list therefore decides the card's content, order and behaviour.
 */
package com.v2.talsatec.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.v2.talsatec.ui.composables.settingsScreen.SettingsScreenSegment
import com.v2.talsatec.ui.composables.settingsScreen.SettingsScreenTelegramBanner
import com.v2.talsatec.ui.composables.settingsScreen.SettingsScreenTopBar
import com.v2.talsatec.ui.dataClasses.SegmentData
import androidx.navigation.NavHostController

@Composable
fun SettingsScreenContent(
    modifier: Modifier,
    navController: NavHostController,
    segments: List<SegmentData>,
    paddingValues: PaddingValues
) {
    // The outer paddingValues are applied before the 16 dp horizontal inset, and verticalScroll
    // comes last, so the scrollable area sits inside both paddings.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black)
            .padding(paddingValues)
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SettingsScreenTopBar(
            navController = navController
        )

        Text(
            text = "Settings\n(Modded By JaneDoe) ",
            color = Color.White,
            style = TextStyle(
                fontSize = 34.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.4.sp
            ),
            modifier = modifier
                .wrapContentHeight(Alignment.CenterVertically)
                .padding(top = 8.dp, bottom = 24.dp)
        )

        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The card clips to 16 dp corners before painting its dark background, so the
            // background and the rows inside are cut to the rounded shape.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color(0xFF1C1C1E))
            ) {
                // Segments are drawn in list order. An empty list leaves the card with no rows.
                segments.forEachIndexed { index, item ->
                    SettingsScreenSegment(
                        roundedTop = item.isTopRounded,
                        roundedBottom = item.isBottomRounded,
                        icon = item.icon,
                        title = item.title,
                        onClick = item.onItemClick
                    )
                    // Dividers go only between rows. With three segments, indices 0 and 1 each get
                    // one below them, and index 2 (lastIndex) does not.
                    if (index != segments.lastIndex) {
                        HorizontalDivider(color = Color(0xFF46464A))
                    }
                }
            }

            // The banner sits outside the clipped card, spaced 16 dp below it by the parent
            // column.
            SettingsScreenTelegramBanner()
        }
    }
}
