/*
 * Draws the header of a rules sheet: a full-width row with a Close text link and an add icon, a
 * "Rules" title below it, and a search bar at the bottom. It holds no state of its own. The caller
 * owns the query string and receives every click and text change through the callbacks.
 */
package com.v2.talsatec.ui.composables.rulesBottomSheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import com.v2.talsatec.R
import com.v2.talsatec.ui.composables.networkBottomSheet.SearchBar
import com.v2.talsatec.ui.theme.typography

@Composable
fun RulesDialogTopBar(
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit,
    onAddClick: () -> Unit,
    onSearchTextChanged: (String) -> Unit,
    searchQuery: String,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween pushes Close to the start and the add icon to the end of the full-width
        // row, and CenterVertically lines the 24 dp icon up with the padded text.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Padding comes before clickable in the chain, so the 23 dp top and 19 dp bottom
            // margins count as part of the tap area.
            Text(
                "Close",
                modifier = Modifier
                    .padding(top = 23.dp, bottom = 19.dp)
                    .clickable { onCloseClick() },
                color = Color(0xFF0A84FF),
                lineHeight = 1.29.em,
                style = typography.bodyMedium
            )

            // clickable follows size, so the add icon's tap area is only its 24 dp square.
            Icon(
                painter = painterResource(R.drawable.add_circle),
                contentDescription = "Add rule",
                modifier = Modifier
                    .size(24.dp)
                    .clickable { onAddClick() },
                tint = Color(0xFF0A84FF)
            )
        }

        Text(
            text = "Rules",
            modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
            color = Color.White,
            lineHeight = 1.21.em,
            style = typography.titleLarge
        )

        // The caller's query and callback pass straight through, so this composable keeps no copy
        // of the search text.
        SearchBar(
            hint = "Search",
            searchText = searchQuery,
            onSearchTextChanged = onSearchTextChanged,
        )
    }
}

@Preview
@Composable
fun RulesDialogTopBarPreview() {
    // All callbacks are empty here, so the preview shows a fixed layout with a non-empty query.
    RulesDialogTopBar(
        onCloseClick = {},
        onAddClick = {},
        onSearchTextChanged = {},
        searchQuery = "Search query"
    )
}
