package app.ui.cards

import androidx.compose.foundation.text.KeyboardActionScope

/**
 * Single-argument callback wrapping [callback]; [variant] selects how the argument is handled:
 * 0 forwards a Boolean to the top bar toggle, 1 ignores the argument and runs [callback],
 * anything else forwards a [KeyboardActionScope] to the add-rule dialog.
 */
class MainScreenCallback(
    val variant: Int,
    val callback: () -> Unit
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (variant) {
            // Throws if value is null or not a Boolean.
            0 -> (value as Boolean).let { callback() }
            1 -> {
                // value is never read here, so any argument, null included, is accepted.
                callback()
                Unit
            }
            else -> (value as KeyboardActionScope).let { callback() }
        }
    }
}
