/*
 * Shows a scrollable help sheet that explains the kinds of rule a user can add. AddRuleInfoDialog
 * places AddRuleInfoDialogContent inside a ModalSheet, and the content stacks a Close bar, a
 * "Help" title and five heading/body pairs whose bodies come from string resources. The sheet's
 * own dismiss and a tap on Close both call the same onDismissRequest. The caller owns isVisible
 * and must set it to false in that callback for the sheet to hide.
 */
package com.v2.talsatec.ui.composables.rulesBottomSheet.addRule

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.v2.talsatec.R
import com.v2.talsatec.ui.composables.elements.ModalSheet
import com.v2.talsatec.ui.theme.typography

/**
 * Keeps no state of its own; visibility comes in through isVisible, and the caller's modifier is
 * passed down to the content only, not to the sheet.
 */
@Composable
fun AddRuleInfoDialog(
    modifier: Modifier = Modifier,
    isVisible: Boolean,
    onDismissRequest: () -> Unit
) {
    ModalSheet(
        visible = isVisible,
        onDismiss = { onDismissRequest() }
    ) {
        AddRuleInfoDialogContent(
            modifier = modifier,
            onInfoCloseClick = onDismissRequest
        )
    }
}

@Composable
fun AddRuleInfoDialogContent(
    modifier: Modifier = Modifier,
    onInfoCloseClick: () -> Unit
) {
    // Padding comes before verticalScroll, so the 16dp side inset stays outside the scrolling
    // area. The caller's modifier is also the base for each child Text below, so anything the
    // caller adds to it applies to the column and to every Text again.
    Column(
        modifier
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState())
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AddRuleInfoDialogTopBar(
            onCloseClick = { onInfoCloseClick() }
        )
        // Only the title uses titleLarge with a 24dp gap beneath it; wrapContentHeight centres the
        // text vertically if it is given more height than it needs.
        Text(
            "Help",
            modifier
                .wrapContentHeight(Alignment.CenterVertically)
                .padding(bottom = 24.dp),
            color = Color.White,
            lineHeight = 1.21.em,
            style = typography.titleLarge
        )
        // Each section follows one pattern: a full-white titleMedium heading with 16dp below, then
        // a bodyMedium text at 60% white alpha with 24dp below. New sections should copy both Text
        // calls to keep the spacing even.
        Text(
            "Plaintext:",
            modifier
                .padding(bottom = 16.dp),
            color = Color.White,
            lineHeight = 1.27.em,
            style = typography.titleMedium
        )
        Text(
            stringResource(R.string.PlainText),
            modifier.padding(bottom = 24.dp),
            color = Color.White.copy(alpha = 0.6f),
            lineHeight = 1.29.em,
            style = typography.bodyMedium
        )
        Text(
            "Regular expression:",
            modifier
                .padding(bottom = 16.dp),
            color = Color.White,
            lineHeight = 1.27.em,
            style = typography.titleMedium
        )
        Text(
            stringResource(R.string.RegularExpression),
            modifier.padding(bottom = 24.dp),
            color = Color.White.copy(alpha = 0.6f),
            lineHeight = 1.29.em,
            style = typography.bodyMedium
        )
        Text(
            "Subdomain (recommended):",
            modifier
                .padding(bottom = 16.dp),
            color = Color.White,
            lineHeight = 1.27.em,
            style = typography.titleMedium
        )
        Text(
            stringResource(R.string.SubDomain),
            modifier.padding(bottom = 24.dp),
            color = Color.White.copy(alpha = 0.6f),
            lineHeight = 1.29.em,
            style = typography.bodyMedium
        )
        Text(
            "Full domain:",
            modifier
                .padding(bottom = 16.dp),
            color = Color.White,
            lineHeight = 1.27.em,
            style = typography.titleMedium
        )
        Text(
            stringResource(R.string.FullDomain),
            modifier.padding(bottom = 24.dp),
            color = Color.White.copy(alpha = 0.6f),
            lineHeight = 1.29.em,
            style = typography.bodyMedium
        )
        Text(
            "Pre-defined domain list:",
            modifier
                .padding(bottom = 16.dp),
            color = Color.White,
            lineHeight = 1.27.em,
            style = typography.titleMedium
        )
        // The last body gets 32dp of bottom padding instead of 24dp, which leaves a larger gap at
        // the end of the scrolled content.
        Text(
            stringResource(R.string.PreDefinedDomainList),
            modifier.padding(bottom = 32.dp),
            color = Color.White.copy(alpha = 0.6f),
            lineHeight = 1.29.em,
            style = typography.bodyMedium
        )
    }

}

/**
 * Renders only the content, without the ModalSheet, with a no-op close callback, so the preview
 * shows the text layout alone.
 */
@Composable
@Preview
fun AddRuleInfoDialogPreview() {
    AddRuleInfoDialogContent(onInfoCloseClick = {})
}

/**
 * Lays out a full-width row with the Close label aligned to the start.
 */
@Composable
fun AddRuleInfoDialogTopBar(
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit
) {
    Row(
        modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Padding is applied before clickable, so only the text itself responds to taps and the
        // 23dp/19dp padding around it does not.
        Text(
            "Close",
            modifier.padding(top = 23.dp, bottom = 19.dp)
                .clickable {
                    onCloseClick()
                },
            lineHeight = 1.29.em,
            color = Color(0xFF0A84FF),
            style = TextStyle(fontSize = 17.sp, letterSpacing = (-0.43).sp)
        )
    }
}
