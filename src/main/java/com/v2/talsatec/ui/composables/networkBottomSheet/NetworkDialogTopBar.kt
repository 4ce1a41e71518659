/*
 * Builds the header of a network bottom sheet: a tappable "Close" label, a "Network" title and a
 * search field, stacked top to bottom in one column. The caller owns the query.
 * NetworkDialogTopBar passes searchQuery and onSearchTextChanged straight into SearchBar.
 * SearchBar keeps its own TextFieldValue and reports each edit's text back up. SearchBar also runs
 * onSearch when its row is tapped or the keyboard's Search action fires; only the keyboard path
 * then clears focus.
 */
package com.v2.talsatec.ui.composables.networkBottomSheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.v2.talsatec.ui.theme.typography

@Composable
fun NetworkDialogTopBar(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onSearchTextChanged: (String) -> Unit,
    searchQuery: String
) {
    // The caller's modifier is applied to this column and again to the Close and Network texts, so
    // anything it adds affects all three.
    Column(
        modifier = modifier
            .fillMaxWidth(),
        Arrangement.Top,
        Alignment.Start
    ) {
        // Clickable comes after padding, so taps register only on the text itself, not on the 23dp
        // above or the 19dp below it.
        Text(
            text = "Close",
            modifier = modifier
                .wrapContentHeight(Alignment.CenterVertically)
                .padding(start = 0.dp, top = 23.dp, end = 0.dp, bottom = 19.dp)
                .clickable(onClick = { onClick() }),
            color = Color(0xFF0A84FF),
            lineHeight = 1.29.em,
            style = typography.bodyMedium
        )
        // requiredWidth ignores the parent's constraints, so the title is always 358dp wide even
        // when the sheet is narrower or wider.
        Text(
            text = "Network",
            modifier = modifier
                .requiredWidth(width = 358.dp)
                .wrapContentHeight(Alignment.CenterVertically),
            color = Color(0xFFFFFFFF),
            lineHeight = 1.21.em,
            style = typography.titleLarge
        )
        // No modifier or sizes are passed, so SearchBar's defaults apply: a 36dp field with 24dp
        // of space above and below.
        SearchBar(
            hint = "Search",
            searchText = searchQuery,
            onSearchTextChanged = onSearchTextChanged
        )
    }
}

/**
 * Preview renders the bar with an empty query and no-op callbacks on a dark background.
 */
@Preview(showBackground = true, backgroundColor = 0xFF1C1C1E)
@Composable
fun NetworkDialogTopBarPreview() {
    NetworkDialogTopBar(onClick = {},
        onSearchTextChanged = {},
        searchQuery = "")
}

// Java callers name it SearchBar: its Dp and Color parameters would otherwise mangle the JVM name.
@JvmName("SearchBar")
@Composable
fun SearchBar(
    hint: String,
    searchText: String = "",
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    height: Dp = 36.dp,
    elevation: Dp = 0.dp,
    paddingTop: Dp = 24.dp,
    shape: RoundedCornerShape = RoundedCornerShape(10.dp),
    backgroundColor: Color = Color(0xFF323236),
    onSearch: () -> Unit = {},
    onSearchTextChanged: (String) -> Unit = {}
) {

    // searchText seeds this state only on first composition; afterwards the field's content
    // follows user edits, not later searchText values.
    val state = remember { mutableStateOf(TextFieldValue(searchText)) }
    val focusManager = LocalFocusManager.current

    // Storing the whole TextFieldValue keeps cursor and selection across recompositions, while the
    // caller receives only the plain text.
    fun onSearchFieldChanged(value: TextFieldValue) {
        state.value = value
        onSearchTextChanged(value.text)
    }

    // The action runs while the field still has focus; focus is cleared only afterwards.
    fun PerformSearch(action: () -> Unit, manager: FocusManager, conScope: KeyboardActionScope) {
        action()
        manager.clearFocus()
    }

    // Padding is applied before height, so with the defaults the row takes 24 + 36 + 24 = 84dp,
    // but only the inner 36dp band gets the shadow, background and click handler.
    Row(
        Modifier
            .padding(start = 0.dp, top = paddingTop, end = 0.dp, bottom = 24.dp)
            .height(height)
            .fillMaxWidth()
            .shadow(elevation = elevation, shape = shape)
            .background(backgroundColor, shape)
            .clickable(onClick = { onSearch() }), Arrangement.Start, Alignment.CenterVertically
    ) {

        // SearchBar's modifier parameter goes to this text field, not the row; as the only
        // weighted child it takes the row's remaining width.
        BasicTextField(
            value = state.value,
            onValueChange = { onSearchFieldChanged(it) },
            modifier
                .weight(5f)
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp),
            enabled,
            readOnly = false,
            textStyle = TextStyle(
                color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold
            ),
            KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Search),
            KeyboardActions(onSearch = {
                PerformSearch(onSearch, focusManager, this)
            }),
            singleLine = true,
            cursorBrush = SolidColor(Color.White),
            decorationBox = { innerTextField ->
                // Show the hint while the field is empty
                if (state.value.text.isEmpty()) {
                    // The hint is drawn only while the text is empty and disappears with the first
                    // typed character.
                    Text(text = hint)
                }
                innerTextField()
            }
        )
    }
}
