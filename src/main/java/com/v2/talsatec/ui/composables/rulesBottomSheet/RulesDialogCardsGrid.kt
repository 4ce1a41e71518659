/*
 * Builds the grid of service tiles from two sources. Names in `allServices` that match no
 * predefined title become custom tiles, which come first in their given order with a star icon and
 * a bin button. Every entry of `cardDataList` follows them. The merged list is narrowed by the
 * search text and laid out two per row, each cell being a `RulesDialogCard`. Selection lives only
 * in the caller's `selectedServices`: taps report the wanted new state through `onServiceSelected`
 * and bin taps go to `onServiceRemoved`, so the caller must update its lists for the grid to
 * change.
 */
package com.v2.talsatec.ui.composables.rulesBottomSheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.v2.talsatec.R
import com.v2.talsatec.ui.dataClasses.CardData

/**
 * Predefined tiles are matched to service names by exact title. "Twitter / X" therefore does not
 * match a service named "Twitter", which would appear as a separate custom tile.
 */
val cardDataList = listOf(
    CardData(
        "Block Ads", R.drawable.noad, "Available", Color(0xFF0B84FF), iconDescription = "Block Ads"
    ),
    CardData(
        "YouTube", R.drawable.youtube, "Available", Color.Red, iconDescription = "YouTube"
    ),
    CardData(
        "Facebook", R.drawable.fb, "Available", Color(0xFF1A77F2), iconDescription = "Facebook"
    ),
    CardData(
        "Instagram", R.drawable.inst, "Available", Color(0xFFA538BB), iconDescription = "Instagram"
    ),
    CardData(
        "Twitter / X", R.drawable.x, "Available", Color.Black, iconDescription = "Twitter"
    ),
    CardData(
        "TikTok", R.drawable.tiktok, "Available", Color(0xFFFF004F), iconDescription = "TikTok"
    ),
    CardData(
        "Discord", R.drawable.discord, "Available", Color(0xFF5965F2), iconDescription = "Discord"
    ),
    CardData(
        "Telegram", R.drawable.tg, "Available", Color(0xFF26A9EB), iconDescription = "Telegram"
    ),
    CardData(
        "Amazon", R.drawable.amazon, "Available", Color(0xFFFF9900), iconDescription = "Amazon"
    ),
    CardData(
        "BBC", R.drawable.bbc, "Available", Color(0xFF9C090E), iconDescription = "BBC"
    ),
    CardData(
        "Dropbox", R.drawable.dropbox, "Available", Color(0xFF0056FE), iconDescription = "Dropbox"
    ),
    CardData(
        "DuckDuckGo", R.drawable.duckduckgo, "Available", Color(0xFFDE5833), iconDescription = "DuckDuckGo"
    ),
    CardData(
        "GitHub", R.drawable.github, "Available", Color(0xFF191717), iconDescription = "GitHub"
    ),
    CardData(
        "Google", R.drawable.socialicons, "Available", Color(0xFF4285F4), iconDescription = "Google"
    ),
    CardData(
        "LinkedIn", R.drawable.linkedin, "Available", Color(0xFF0B66C2), iconDescription = "LinkedIn"
    ),
    CardData(
        "Netflix", R.drawable.netflix, "Available", Color(0xFFE30A17), iconDescription = "Netflix"
    ),
    CardData(
        "Pornhub", R.drawable.pornhub, "Available", Color(0xFFF7981D), iconDescription = "Pornhub"
    ),
    CardData(
        "Reddit", R.drawable.reddit, "Available", Color(0xFFFF4500), iconDescription = "Reddit"
    ),
    CardData(
        "Whatsapp", R.drawable.whatsapp, "Available", Color(0xFF1CC83E), iconDescription = "Whatsapp"
    ),
    CardData(
        "Wikipedia", R.drawable.wiki, "Available", Color.Black, iconDescription = "Wikipedia"
    )
)

/**
 * Every list is rebuilt from the current parameters on each recomposition, so the grid follows the
 * latest `allServices`, `selectedServices` and `searchQuery`.
 */
@Composable
fun RulesDialogCardGrid(
    modifier: Modifier = Modifier,
    allServices: List<String>,
    selectedServices: List<String>,
    searchQuery: String,
    onServiceSelected: (String, Boolean) -> Unit,
    onServiceRemoved: (String) -> Unit
) {
    // Services added by the user that have no predefined card
    val customServices = allServices
        .filter { it !in cardDataList.map { it.title } }
    // Custom tiles share the star drawable and a fixed blue, and `isManuallyAdded` makes the grid
    // show their bin button; a name repeated in `allServices` yields two tiles.
    val firstSection = customServices
        .map { title ->
            CardData(
                title = title,
                icon = R.drawable.rulesstar,
                availability = "Available",
                selectedColor = Color(0xFF0B84FF),
                selected = selectedServices.contains(title),
                isManuallyAdded = true,
                iconDescription = title
            )
        }

    // No predefined title can be in `customServices`, so this keeps all twenty predefined tiles
    // whether or not `allServices` lists them.
    val secondSection = cardDataList.filter { it.title !in customServices }
    val combined = firstSection + secondSection
    // Uses a case-insensitive substring match: "tube" keeps YouTube, and an empty query keeps
    // every tile.
    val filtered = combined.filter {
        it.title.contains(searchQuery, ignoreCase = true)
    }

    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier,
        contentPadding = PaddingValues(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        items(filtered.size) { index ->
            val card = filtered[index]
            // `checked` is read from `selectedServices`, not from the card data. A tap sends the
            // inverse of the current membership, so tapping a selected "Facebook" calls
            // `onServiceSelected("Facebook", false)`.
            RulesDialogCard(
                icon = painterResource(card.icon),
                title = card.title,
                availability = card.availability,
                color = card.selectedColor,
                checked = selectedServices.contains(card.title),
                showDelete = card.isManuallyAdded,
                onCardClick = { onServiceSelected(card.title, !selectedServices.contains(card.title)) },
                onBinClicked = { onServiceRemoved(card.title) },
                iconDescription = card.iconDescription
            )
        }
    }
}

/**
 * "Twitter" matches no predefined title here, so it shows first as a custom tile with a bin
 * button, ahead of the twenty predefined tiles with only Facebook ticked.
 */
@Preview
@Composable
fun RulesDialogCardGridPreview() {
    RulesDialogCardGrid(
        allServices = listOf("Facebook", "Instagram", "Twitter"),
        selectedServices = listOf("Facebook"),
        searchQuery = "",
        onServiceSelected = { _, _ -> },
        onServiceRemoved = { }
    )
}
