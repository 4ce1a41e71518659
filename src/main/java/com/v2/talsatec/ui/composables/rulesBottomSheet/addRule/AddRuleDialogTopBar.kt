/*
 * Builds the header of an add-rule dialog. It shows a tappable help icon on the right, a title and
 * a grey subtitle, then a single-line domain input. AddRuleDialogTopBar passes its onTextChange
 * straight into AddDomainTextField. That field holds the typed text in its own remembered state
 * and hands each new string upward. The caller never feeds the text back, so it cannot prefill or
 * clear the field.
 */
package com.v2.talsatec.ui.composables.rulesBottomSheet.addRule

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.v2.talsatec.R
import com.v2.talsatec.ui.theme.typography

/**
 * Only reports events: taps on the help icon go to onInfoClick, and every edit of the domain goes
 * to onTextChange as a plain string.
 */
@Composable
fun AddRuleDialogTopBar(
    modifier: Modifier = Modifier,
    onInfoClick: () -> Unit,
    onTextChange: (String) -> Unit
) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier.fillMaxWidth()
    ) {
        // The caller's modifier is reused here and on the icon and both texts. Any padding or size
        // the caller passes is applied to each child as well as to the outer column.
        Row(
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
        ) {
            Icon(
                painter = painterResource(R.drawable.help),
                contentDescription = "Add rule",
                modifier = modifier.size(24.dp)
                    .clickable { onInfoClick() },
                tint = Color(0xFF0A84FF)
            )
        }
        Text(
            text = "Add Rule",
            modifier = modifier
                .wrapContentHeight(Alignment.CenterVertically)
                .padding(bottom = 16.dp),
            style = typography.titleLarge,
            color = Color.White,
            lineHeight = 1.21.em
        )
        Text(
            text = "Enter your custom domain below",
            modifier = modifier,
            style = typography.bodyMedium,
            color = Color.White.copy(alpha = 0.45f),
            lineHeight = 1.29.em
        )

        // Gets no onClick, so pressing Done on the keyboard does nothing in this dialog. It also
        // gets no modifier, so it keeps the default 48 dp height and rounded 0xFF323236
        // background.
        AddDomainTextField(
            hint = "Domain",
            onValueChange = onTextChange,
        )
    }
}

/**
 * Draws a rounded, filled single-line input with a hint. The modifier parameter is applied to the
 * inner BasicTextField, not to the surrounding row, so callers cannot resize the row through it.
 */
@Composable
fun AddDomainTextField(
    hint: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    height: Dp = 48.dp,
    elevation: Dp = 0.dp,
    shape: RoundedCornerShape = RoundedCornerShape(10.dp),
    backgroundColor: Color = Color(0xFF323236),
    onClick: () -> Unit = {},
    onValueChange: (String) -> Unit = {}
) {
    // The field keeps its own text state and reports only the plain string upward
    var text by remember { mutableStateOf(TextFieldValue()) }

    // Padding comes before shadow, background and clickable. The 24 dp gaps above and below
    // therefore stay outside the rounded fill and do not respond to taps. Only the 48 dp body is
    // clickable.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .padding(top = 24.dp, bottom = 24.dp)
            .height(height)
            .fillMaxWidth()
            .shadow(elevation, shape)
            .background(backgroundColor, shape)
            .clickable { onClick() }
    ) {
        // Local state is updated before the caller is told, so the field shows each edit even if
        // the caller ignores it. Typing "a" then "b" calls onValueChange with "a" and then "ab".
        BasicTextField(
            value = text,
            onValueChange = {
                text = it
                onValueChange(it.text)
            },
            modifier = modifier
                .weight(5f)
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            enabled = enabled,
            textStyle = TextStyle(
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = { onClick() }),
            singleLine = true,
            cursorBrush = SolidColor(Color.White),
            decorationBox = { innerTextField ->
                // Shows the hint while nothing has been typed yet
                Box(contentAlignment = Alignment.CenterStart) {
                    // The hint disappears as soon as one character is typed and comes back when
                    // the text is deleted to empty.
                    if (text.text.isEmpty()) {
                        Text(text = hint)
                    }
                    // Drawn after the hint inside the same Box, so the cursor and text sit on top
                    // of the hint at the start edge.
                    innerTextField()
                }
            }
        )
    }
}
