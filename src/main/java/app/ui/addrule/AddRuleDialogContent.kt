/*
 * Lays out the add-rule dialog as a padded column with a top bar above an add button. The caller
 * owns both states: typing in the top bar writes domainState, and clicking the button passes its
 * current text to onAddRule.
 */
package app.ui.addrule

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.v2.talsatec.ui.composables.rulesBottomSheet.addRule.AddButton
import com.v2.talsatec.ui.composables.rulesBottomSheet.addRule.AddRuleDialogTopBar

@Composable
fun AddRuleDialogContent(
    modifier: Modifier = Modifier,
    onAddRule: (domain: String) -> Unit,
    domainState: MutableState<TextFieldValue>,
    dialogState: MutableState<String?>
) {

    Column(
        modifier = modifier
            .padding(
                start = 16.dp,
                end = 16.dp,
                bottom = 24.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        AddRuleDialogTopBar(
            onInfoClick = { dialogState.value = null },
            onTextChange = { domainState.value = TextFieldValue(it) }
        )

        AddButton(
            onClick = { onAddRule(domainState.value.text) }
        )

    }

}
