/*
 * Draws a fixed white "Add Domain" label. Because it is an invoke operator with a RowScope
 * receiver, it can only be called inside a RowScope lambda, such as a Row or a Material Button's
 * content.
 */
package app.ui.addrule

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object AddDomainButtonLabel {

    /**
     * Called as AddDomainButtonLabel() inside RowScope; the receiver is not used for any layout
     * modifier.
     */
    @Composable
    operator fun RowScope.invoke() {

        Text(
            "Add Domain", color = Color.White, lineHeight = 1.29.em,
            style = TextStyle(
                fontSize = 17.sp,
                letterSpacing = (-0.43).sp
            )
        )

    }
}
