/*
 * Shows a bottom-sheet body for picking, removing and adding service rules, with a search query
 * shared across it. RulesDialogBottomSheet collects the service lists from ModeViewModel and the
 * query from SearchBarViewModel, then passes them as plain values to the stateless
 * RulesDialogContent. It turns that content's callbacks back into view-model calls. After every
 * select, remove or add it calls onRuleChanged, always after the view model has been updated. A
 * local flag decides whether the add-domain sheet is layered on top.
 */
package com.v2.talsatec.ui.composables.rulesBottomSheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.v2.talsatec.ui.composables.rulesBottomSheet.addRule.AddRuleDialogBottomSheet
import com.v2.talsatec.ui.viewModel.ModeViewModel
import com.v2.talsatec.ui.viewModel.SearchBarViewModel

/**
 * Stateful wrapper. collectAsState recomposes this content whenever a view-model flow emits, so
 * the lists and query shown always match the current flow values.
 */
@Composable
fun RulesDialogBottomSheet(
        modifier: Modifier = Modifier,
        onDismissRequest: () -> Unit,
        modeViewModel: ModeViewModel,
        searchBarViewModel: SearchBarViewModel,
        onRuleChanged: () -> Unit,
) {
    val allServices by modeViewModel.allServices.collectAsState()
    val selectedServices by modeViewModel.selectedServices.collectAsState()
    val searchQuery by searchBarViewModel.searchQuery.collectAsState()
    // Held with remember so the flag survives recomposition. It starts false, so the add-domain
    // sheet stays hidden until the add button sets it.
    var isAddDomainSheetVisible by remember { mutableStateOf(false) }

    RulesDialogContent(
            onDismissRequest = onDismissRequest,
            allServices = allServices,
            selectedServices = selectedServices,
            searchQuery = searchQuery,
            onServiceSelected = { service, isSelected ->
                modeViewModel.setSelectedServices(service, isSelected)
                onRuleChanged()
            },
            onServiceRemoved = { service ->
                modeViewModel.removeService(service)
                onRuleChanged()
            },
            onAddDomainClick = { isAddDomainSheetVisible = true },
            onSearchTextChanged = { query -> searchBarViewModel.updateSearchQuery(query) },
            )

    // The add sheet is composed alongside the rules content, not instead of it, so the list stays
    // underneath while a domain is being added.
    if (isAddDomainSheetVisible) {
        // Adding a domain updates the view model, then notifies the caller, then clears the flag.
        // So one add closes the sheet, just as a dismiss does.
        AddRuleDialogBottomSheet(
                onDismissRequest = { isAddDomainSheetVisible = false },
                onAddDomain = { domain ->
                    modeViewModel.addService(domain)
                    onRuleChanged()
                    isAddDomainSheetVisible = false
                }
                )
    }
}

/**
 * Stateless content. Every value arrives as a parameter and every change leaves through a
 * callback, which lets the preview below render it without any view models.
 */
@Composable
fun RulesDialogContent(
        modifier: Modifier = Modifier,
        onDismissRequest: () -> Unit,
        allServices: List<String>,
        selectedServices: List<String>,
        searchQuery: String,
        onServiceSelected: (String, Boolean) -> Unit,
        onServiceRemoved: (String) -> Unit,
        onAddDomainClick: () -> Unit,
        onSearchTextChanged: (String) -> Unit,
) {
    // Horizontal padding of 16dp is added on top of whatever modifier the caller passes.
    Column(
            modifier = modifier.padding(start = 16.dp, end = 16.dp)
    ) {
        // The same searchQuery value goes to both the top bar and the card grid, so they always
        // see one query.
        RulesDialogTopBar(
                onCloseClick = onDismissRequest,
                onAddClick = onAddDomainClick,
                onSearchTextChanged = onSearchTextChanged,
                searchQuery = searchQuery,
                )

        RulesDialogCardGrid(
                allServices = allServices,
                selectedServices = selectedServices,
                searchQuery = searchQuery,
                onServiceSelected = onServiceSelected,
                onServiceRemoved = onServiceRemoved,
                )
    }
}

// Preview function
@Preview
@Composable
fun RulesDialogBottomSheetPreview() {
    val isBottomSheetOpen = remember { mutableStateOf(true) }
    // Sample data for the preview uses three services with one selected and an empty query.
    val previewServices = listOf("Service 1", "Service 2", "Service 3")
    val previewSelectedServices = listOf("Service 1")

    RulesDialogContent(
            onDismissRequest = { isBottomSheetOpen.value = false },
            allServices = previewServices,
            selectedServices = previewSelectedServices,
            searchQuery = "",
            onServiceSelected = { _, _ -> },
            onServiceRemoved = { },
            onAddDomainClick = { },
            onSearchTextChanged = { },
            )
}
