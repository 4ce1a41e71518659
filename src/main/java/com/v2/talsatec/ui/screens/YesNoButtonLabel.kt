/*
 * Supplies the label for yes/no buttons as a composable that takes the row scope, with the shared
 * instances yesLabel and noLabel covering both answers.
 */
package com.v2.talsatec.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.v2.talsatec.ui.theme.titleColor

class YesNoButtonLabel(private val choice: Int) : @Composable (RowScope) -> Unit {
    companion object {
        val yesLabel = YesNoButtonLabel(0)
        val noLabel = YesNoButtonLabel(1)
    }

    @Composable
    override fun invoke(scope: RowScope) {
        // Only choice 0 reads "Yes", and every other value reads "No".
        val label = if (choice == 0) "Yes" else "No"
        Text(
            text = label,
            color = titleColor,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
