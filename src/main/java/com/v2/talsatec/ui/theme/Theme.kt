/*
 * Picks a Material3 color scheme for the app and makes the host window edge-to-edge, with
 * transparent or dimmed system bars and light bar icons.
 */
package com.v2.talsatec.ui.theme

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Default Material3 palettes with nothing overridden, used only when dynamic color is off or the
 * device is below Android 12.
 */
private val DarkColorScheme =
    androidx
        .compose
        .material3
        .darkColorScheme()

private val LightColorScheme =
    androidx
        .compose
        .material3
        .lightColorScheme()

@Composable
fun TalsaTecTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    // Dynamic color is available on Android 12+
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit,
) {
    val colorScheme =
        when {
            // Dynamic color is checked first, so with dynamicColor true on Android 12+ the dynamic
            // scheme wins and darkTheme only picks its light or dark variant.
            dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                val context = LocalContext.current
                if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
            }
            darkTheme -> DarkColorScheme
            else -> LightColorScheme
        }
    val view = LocalView.current

    // Runs after every successful composition, so the bar settings are applied again each time the
    // theme recomposes.
    SideEffect {
        view.configureSystemBars()
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = typography,
        content = content,
    )
}

fun View.configureSystemBars() {
    val window = (context as Activity).window
    window.statusBarColor = Color.Transparent.toArgb()
    window.navigationBarColor = Color.Black.copy(alpha = 0.8f).toArgb()
    // With decor fitting turned off, content draws behind both bars, so screens must apply the
    // insets themselves.
    WindowCompat.setDecorFitsSystemWindows(window, false)

    val controller = WindowInsetsControllerCompat(window, this)
    controller.apply {
        isAppearanceLightStatusBars = false
        isAppearanceLightNavigationBars = false
    }
}
