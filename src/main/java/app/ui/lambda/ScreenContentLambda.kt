package app.ui.lambda

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import com.v2.talsatec.ui.screens.OnboardingScreenKt
import com.v2.talsatec.ui.screens.SettingsScreenKt
import navigation.BackStackEntry
import navigation.NavigationController

/**
 * Destination content: variant 0 shows the onboarding screen, any other variant the settings screen.
 */
class ScreenContentLambda(
    @JvmField val navController: NavigationController,
    @JvmField val variant: Int
) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Both variants only cast the scope and back stack entry, and they convert the trailing number
     * but ignore it.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (variant) {
            0 -> {
                p1 as AnimatedContentScope
                p2 as BackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()
                // The navigation controller is the only captured value passed on, and the first
                // argument is always null.
                OnboardingScreenKt.OnboardingScreen(null, navController, composer, 64, 1)
                return Unit
            }
            else -> {
                p1 as AnimatedContentScope
                p2 as BackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()
                SettingsScreenKt.SettingsScreen(null, navController, composer, 64, 1)
                return Unit
            }
        }
    }

}
