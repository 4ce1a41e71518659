/*
 * Builds the app's navigation graph. It picks the start route from a stored onboarding flag,
 * obtains six view models once, and registers three string routes. NavGraph hands the controller
 * and the view models to registerDestinations, which binds each route to its screen. Only the main
 * screen receives the view models. Each route's enter and exit behaviour comes from a small
 * top-level function that returns the None transition.
 */
package com.v2.talsatec.ui.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.v2.talsatec.ui.screens.MainScreen
import com.v2.talsatec.ui.screens.OnboardingScreen
import com.v2.talsatec.ui.screens.SettingsScreen
import com.v2.talsatec.ui.viewModel.ConnectionHistoryViewModel
import com.v2.talsatec.ui.viewModel.LocationViewModel
import com.v2.talsatec.ui.viewModel.ModeViewModel
import com.v2.talsatec.ui.viewModel.SearchBarViewModel
import com.v2.talsatec.ui.viewModel.ServerListViewModel
import com.v2.talsatec.ui.viewModel.VpnConnectionViewModel
import com.v2.talsatec.utils.PreferencesHelper

@Composable
fun NavGraph(navController: NavHostController) {
    val context = LocalContext.current
    // The onboarding flag is read during composition, so the start route depends on its value at
    // the moment this composable runs.
    val preferencesHelper = PreferencesHelper(context)
    // Onboarding is shown only until it has been completed once
    val startDestination = if (preferencesHelper.isOnboardingCompleted()) {
        "MainScreen"
    } else {
        "OnboardingScreen"
    }

    // These are obtained outside the NavHost, so they come from the enclosing view-model owner
    // rather than from a back-stack entry. The same instances therefore persist as the user moves
    // between routes.
    val serverListViewModel: ServerListViewModel = viewModel()
    val vpnConnectionViewModel: VpnConnectionViewModel = viewModel()
    val locationViewModel: LocationViewModel = viewModel()
    val modeViewModel: ModeViewModel = viewModel()
    val connectionHistoryViewModel: ConnectionHistoryViewModel = viewModel()
    val searchBarViewModel: SearchBarViewModel = viewModel()

    // NavHost with transitions disabled for every destination
    NavHost(
        navController = navController,
        startDestination = startDestination
    ) {
        // The builder block only registers routes. The view models captured here are the ones
        // every MainScreen entry receives.
        registerDestinations(
            navController,
            serverListViewModel,
            locationViewModel,
            vpnConnectionViewModel,
            connectionHistoryViewModel,
            searchBarViewModel,
            modeViewModel
        )
    }
}

/**
 * This is an extension on the graph builder so it can run inside NavHost's builder block. Any
 * navigate call must use these exact route strings to reach a destination.
 */
fun NavGraphBuilder.registerDestinations(
    navController: NavHostController,
    serverListViewModel: ServerListViewModel,
    locationViewModel: LocationViewModel,
    vpnConnectionViewModel: VpnConnectionViewModel,
    connectionHistoryViewModel: ConnectionHistoryViewModel,
    searchBarViewModel: SearchBarViewModel,
    modeViewModel: ModeViewModel
) {
    // A function reference whose first parameter is the transition scope fits the extension-lambda
    // type the library expects for transitions.
    composable(
        route = "OnboardingScreen",
        enterTransition = ::onboardingEnterTransition,
        exitTransition = ::onboardingExitTransition,
    ) {
        OnboardingScreen(navController = navController)
    }
    
    composable(
        route = "MainScreen",
        enterTransition = ::mainScreenEnterTransition,
        exitTransition = ::mainScreenExitTransition,
    ) {
        // Named, since MainScreen's first parameter is its modifier.
        MainScreen(
            navController = navController,
            serverListViewModel = serverListViewModel,
            locationViewModel = locationViewModel,
            vpnConnectionViewModel = vpnConnectionViewModel,
            connectionHistoryViewModel = connectionHistoryViewModel,
            searchBarViewModel = searchBarViewModel,
            modeViewModel = modeViewModel
        )
    }
    
    composable(
        route = "SettingsScreen",
        enterTransition = ::settingsEnterTransition,
        exitTransition = ::settingsExitTransition,
    ) {
        SettingsScreen(navController = navController)
    }
}

/**
 * Returning None makes the screen appear at once with no animation. The scope parameter exists
 * only to match the expected signature.
 */
fun onboardingEnterTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
    return EnterTransition.None
}

fun onboardingExitTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
    return ExitTransition.None
}

fun mainScreenEnterTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
    return EnterTransition.None
}

fun mainScreenExitTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
    return ExitTransition.None
}

fun settingsEnterTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
    return EnterTransition.None
}

fun settingsExitTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
    return ExitTransition.None
}
