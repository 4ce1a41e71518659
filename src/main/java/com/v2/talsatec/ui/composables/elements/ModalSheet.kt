/*
 * Wraps a Material 3 modal bottom sheet that is composed only while visible is true. It opens
 * fully expanded, has no drag handle, uses the theme's card gray and passes dismiss requests to
 * onDismiss.
 */
package com.v2.talsatec.ui.composables.elements

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.v2.talsatec.ui.theme.cardGray

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalSheet(
    modifier: Modifier = Modifier,
    visible: Boolean,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Skipping the partially expanded state means show() opens the sheet straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Expands the sheet whenever it becomes visible
    LaunchedEffect(visible) {
        if (visible) sheetState.show()
    }

    // The sheet state is remembered above this return, so it is kept while the sheet is hidden;
    // when visible is false nothing is drawn.
    if (!visible) return

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier.statusBarsPadding(),
        sheetState = sheetState,
        containerColor =
            cardGray,
        dragHandle = null,
    ) {
        content()
    }
}
