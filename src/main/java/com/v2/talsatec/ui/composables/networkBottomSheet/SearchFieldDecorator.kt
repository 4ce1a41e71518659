/*
 * Draws the search field's decoration as a row. While the query text is empty, a faded search icon
 * and the placeholder appear before the editable field. Once text exists, only the field remains.
 * searchText is read during composition, so every edit recomposes the row and toggles the hint.
 */
package com.v2.talsatec.ui.composables.networkBottomSheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.v2.talsatec.R

import androidx.compose.ui.text.input.TextFieldValue

// Decoration box of the search field: shows an icon and the placeholder while the query is empty.
class SearchFieldDecorator(
    val searchText: MutableState<TextFieldValue>,
    val placeholder: String
) {
    /**
     * Has the shape of a decoration lambda, so an instance can be passed wherever a composable
     * taking the inner text field is expected.
     */
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Checks only the text, so a change that only moves the selection or cursor leaves the
            // hint as it is.
            if (searchText.value.text.isEmpty()) {
                Icon(
                    painter = painterResource(R.drawable.search),
                    contentDescription = "Search",
                    modifier = Modifier.size(16.dp),
                    tint = Color.White.copy(alpha = 0.6f)
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The placeholder uses the same 60% white as the icon, which keeps the hint
                // visibly dimmer than typed text.
                Text(
                    text = placeholder,
                    modifier = Modifier,
                    color = Color.White.copy(alpha = 0.6f),
                    lineHeight = 1.29.em,
                    style = TextStyle(
                        fontSize = 17.sp,
                        letterSpacing = -0.43.sp
                    )
                )
            }
            // The inner field is composed in both states, so the field stays editable while the
            // hint shows, and it sits to the right of the placeholder.
            innerTextField()
        }
    }
}
