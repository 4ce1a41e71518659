/*
 * Provides one two-argument composable lambda whose behaviour is chosen by variant. Variant 0
 * takes an AnimatedContentScope and a back stack entry and shows MainScreen with the captured
 * navigation controller and view models. Any other variant takes a LazyItemScope and an item index
 * and draws one country's server rows. The seven captured fields hold different types per variant
 * and each branch casts them, so a field of the wrong type fails with a ClassCastException.
 * NavHostLambda's list variant builds the row form with variant 1, passing the country list, two
 * callbacks, the selected-server and search-query states, and a divider modifier.
 */
package app.ui.lambda

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.v2.talsatec.model.CountryServers
import com.v2.talsatec.ui.composables.serverList.ServerListElement
import androidx.compose.runtime.Composable
import com.v2.talsatec.ui.screens.MainScreen
import com.v2.talsatec.ui.viewModel.ConnectionHistoryViewModel
import com.v2.talsatec.ui.viewModel.LocationViewModel
import com.v2.talsatec.ui.viewModel.ModeViewModel
import com.v2.talsatec.ui.viewModel.SearchBarViewModel
import com.v2.talsatec.ui.viewModel.ServerListViewModel
import com.v2.talsatec.ui.viewModel.VpnConnectionViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp

/**
 * Variant 0 shows the main screen; any other variant renders one country row of the server list.
 * The captured values are read according to the variant.
 */
class MainScreenLambda(
    @JvmField val navControllerOrCountries: Any?,
    @JvmField val serverListViewModel: ServerListViewModel,
    @JvmField val locationOrPaywall: Any?,
    @JvmField val vpnOrServerSelected: Any?,
    @JvmField val historyOrModifier: Any?,
    @JvmField val searchBarOrSelectedServer: Any?,
    @JvmField val modeOrSearchQuery: Any?,
    @JvmField val variant: Int
) : @Composable (Any?, Any?) -> Unit {

    @Composable override fun invoke(p1: Any?, p2: Any?) {
        when (variant) {
            0 -> {
                // Both casts only check the argument types, and neither value is read afterwards.
                p1 as AnimatedContentScope
                p2 as NavBackStackEntry
                val searchBarViewModel = searchBarOrSelectedServer as SearchBarViewModel
                val modeViewModel = modeOrSearchQuery as ModeViewModel
                MainScreen(
                    Modifier, navControllerOrCountries as NavHostController, serverListViewModel,
                    locationOrPaywall as LocationViewModel, vpnOrServerSelected as VpnConnectionViewModel,
                    historyOrModifier as ConnectionHistoryViewModel, searchBarViewModel, modeViewModel,
                )
                return Unit
            }
            else -> {
                p1 as LazyItemScope
                // The index arrives boxed, and Number.toInt accepts any numeric box; it picks the
                // country and sets the first and last flags.
                val index = (p2 as Number).toInt()
                val composer = currentComposer
                    val countries = navControllerOrCountries as ArrayList<*>
                    val servers = countries[index] as CountryServers
                    // With a single country both flags are true; with three countries, index 1 has
                    // both false.
                    val isFirst = index == 0
                    val isLast = index == countries.size - 1
                    // Each conditional block sits in its own replace group, so the slot layout
                    // stays consistent whether or not the block emits anything.
                    composer.startReplaceGroup(2067243133)
                    // A country without free servers skips the free element entirely, and the
                    // premium block below follows the same rule.
                    val noFreeServers = servers.freeServers.isEmpty()
                    val searchQuery = modeOrSearchQuery as State<String>
                    val selectedServerId = searchBarOrSelectedServer as State<Int?>
                    if (!noFreeServers) {
                        val freeServers = servers.freeServers
                        // The state values are read during composition, so a new selection or
                        // query recomposes this row.
                        val selectedId = selectedServerId.value
                        val query = searchQuery.value
                        // Both elements get the same first and last flags, so a country with free
                        // and premium servers passes them to each.
                        ServerListElement(
                            Modifier, freeServers, selectedId, isFirst, isLast, serverListViewModel, query,
                            locationOrPaywall as () -> Unit, vpnOrServerSelected as () -> Unit,
                        )
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(2067264227)
                    if (!servers.premiumServers.isEmpty()) {
                        val premiumServers = servers.premiumServers
                        val selectedId = selectedServerId.value
                        val query = searchQuery.value
                        // The paywall and selection callbacks are passed through unchanged and
                        // never called here.
                        ServerListElement(
                            Modifier, premiumServers, selectedId, isFirst, isLast, serverListViewModel, query,
                            locationOrPaywall as () -> Unit, vpnOrServerSelected as () -> Unit,
                        )
                    }
                    composer.endReplaceGroup()
                    // a divider separates each country from the next one
                    if (index != countries.size - 1) {
                        // Reached for every index except the last: with three countries, dividers
                        // follow indices 0 and 1.
                        val thickness = 1.dp
                        // The colour comes from a packed Long value, and every divider uses the
                        // captured modifier.
                        val color = Color(4282795594L)
                        HorizontalDivider(
                            historyOrModifier as Modifier, thickness, color
                        )
                    }
                return Unit
            }
        }
    }

}
