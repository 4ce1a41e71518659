/*
 * Builds the decoration for a text field. While the shared text state is empty, it shows the
 * placeholder in a row before the field's inner text, and hides it once any text is present.
 */
package app.ui.addrule

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

@Composable
fun AddDomainPlaceholderDecoration(
    placeholder: String,
    textState: MutableState<TextFieldValue>,
    innerTextField: @Composable () -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Read during composition, so the placeholder shows or hides on recomposition when
        // textState changes. Whitespace-only text counts as non-empty and hides it.
        if (textState.value.text.isEmpty()) {
            // Same size and spacing as the button label, but white at 60% alpha.
            Text(
                placeholder, modifier = Modifier, color = Color.White.copy(alpha = 0.6f), lineHeight = 1.29.em,
                style = TextStyle(
                    fontSize = 17.sp,
                    letterSpacing = (-0.43).sp
                )
            )
        }
        // A decoration box must call innerTextField exactly once.
        innerTextField()
    }
}
