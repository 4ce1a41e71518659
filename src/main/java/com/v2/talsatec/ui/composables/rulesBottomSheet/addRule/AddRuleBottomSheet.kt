/*
 * Builds a bottom sheet where the user types a domain and submits it. AddRuleDialogBottomSheet
 * holds the typed text and the info-dialog flag, and wraps the stateless AddRuleDialogContent in a
 * ModalSheet. It passes lambdas down that write that state. Text from the top bar reaches
 * domainValue through onDomainInputChange, and pressing AddButton passes the current domainValue
 * to onAddDomain.
 */
package com.v2.talsatec.ui.composables.rulesBottomSheet.addRule

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.addrule.AddDomainButtonLabel
import com.v2.talsatec.ui.composables.elements.ModalSheet

@Composable
fun AddButton(
    modifier : Modifier = Modifier,
    onClick : () -> Unit
){
    // The container color is set both through ButtonDefaults and through a clipped background, so
    // the button keeps the same blue fill whichever layer draws it.
    Button(
        modifier = modifier
            .requiredHeight(54.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(Color(0xFF0A84FF)),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color(0xFF0A84FF)
        ),
        shape = RoundedCornerShape(16.dp),
        onClick = onClick
    ) { with(AddDomainButtonLabel) { invoke() } }
}

@Composable
fun AddRuleDialogBottomSheet(
    onDismissRequest : () -> Unit,
    onAddDomain: (domain: String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Both values are remembered so that they survive recomposition while the sheet stays in
    // composition.
    var domainValue by remember {mutableStateOf("")}
    var isAddRuleInfoDialogVisible by remember {mutableStateOf(false)}

    // visible is fixed to true, so the sheet shows for as long as the caller keeps this composable
    // in composition and removes it only in response to onDismissRequest.
    ModalSheet(
        visible = true,
        onDismiss = { onDismissRequest() }
    ){
        AddRuleDialogContent(
            domainInput = domainValue,
            onDomainInputChange = {domainValue = it},
            onAddClick = {onAddDomain(domainValue)},
            onInfoClick = {isAddRuleInfoDialogVisible = true},
            onDismissRequest = {},
            modifier = modifier
        )
    }

    // The dialog is composed only while the flag is true, and its trailing lambda clears the flag,
    // which removes it again.
    if (isAddRuleInfoDialogVisible) {
        AddRuleInfoDialog(
            isVisible = isAddRuleInfoDialogVisible
        ) { isAddRuleInfoDialogVisible = false }
    }
}

@Preview
@Composable
fun AddRuleDialogBottomSheetPreview() {
    // Renders the content alone, without the ModalSheet wrapper, using empty input and no-op
    // callbacks.
    AddRuleDialogContent(
        domainInput = "",
        onDomainInputChange = { },
        onAddClick = { },
        onInfoClick = { },
        onDismissRequest = { }
    )
}

@Composable
fun AddRuleDialogContent(
    domainInput: String,
    onDomainInputChange: (String) -> Unit,
    onAddClick: () -> Unit,
    onInfoClick: () -> Unit,
    onDismissRequest : () -> Unit,
    modifier: Modifier = Modifier
) {

    Column(
        modifier = modifier.padding(
            start = 16.dp,
            end = 16.dp,
            bottom = 24.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The top bar's one control, the help icon, opens the info dialog; the sheet closes through
        // ModalSheet's onDismiss.
        AddRuleDialogTopBar(
            onInfoClick = onInfoClick,
            onTextChange = onDomainInputChange
        )

        AddButton(
            onClick = onAddClick
        )
    }
}
