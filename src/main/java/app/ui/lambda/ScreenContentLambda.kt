package app.ui.lambda

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.v2.talsatec.ui.screens.OnboardingScreen
import com.v2.talsatec.ui.screens.SettingsScreen

/**
 * Destination content: variant 0 shows the onboarding screen, any other variant the settings screen.
 */
class ScreenContentLambda(
    @JvmField val navController: NavHostController,
    @JvmField val variant: Int
) : @Composable (Any?, Any?) -> Unit {

    /**
     * Both variants only cast the scope and back stack entry, and they read neither
     * of them.
     */
    @Composable override fun invoke(p1: Any?, p2: Any?) {
        when (variant) {
            0 -> {
                p1 as AnimatedContentScope
                p2 as NavBackStackEntry
                // The navigation controller is the only captured value passed on, and the first
                // argument is always the plain Modifier.
                OnboardingScreen(Modifier, navController)
                return Unit
            }
            else -> {
                p1 as AnimatedContentScope
                p2 as NavBackStackEntry
                SettingsScreen(Modifier, navController)
                return Unit
            }
        }
    }

}
