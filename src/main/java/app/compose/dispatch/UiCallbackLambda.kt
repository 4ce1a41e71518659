/*
 * Wraps a no-argument action behind an integer kind. Every branch, else included, calls the same
 * action, so kind never changes what runs and invoke returns Unit.
 */
package app.compose.dispatch


class UiCallbackLambda(
    val kind: Int,
    val action: () -> Unit,
): ()->Any{
    /**
     * Kinds above 28 or below 0 fall through to the else branch rather than failing.
     */
    override fun invoke(): Any =
        when (kind) {
            // Kinds 0 through 28 each call action(), so kind 5 runs exactly what kind 99 would.
            0 -> action()
            1 -> action()
            2 -> action()
            3 -> action()
            4 -> action()
            5 -> action()
            6 -> action()
            7 -> action()
            8 -> action()
            9 -> action()
            10 -> action()
            11 -> action()
            12 -> action()
            13 -> action()
            14 -> action()
            15 -> action()
            16 -> action()
            17 -> action()
            18 -> action()
            19 -> action()
            20 -> action()
            21 -> action()
            22 -> action()
            23 -> action()
            24 -> action()
            25 -> action()
            26 -> action()
            27 -> action()
            28 -> action()
            else -> action()
        }
}
