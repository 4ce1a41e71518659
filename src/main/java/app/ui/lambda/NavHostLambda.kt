/*
 * Provides a one-argument lambda that, by variant, either registers the navigation destinations on
 * a NavGraphBuilder or adds the country rows to a LazyListScope. Both forms keep the same seven
 * captured fields, whose types depend on the variant and are checked by casts. The list variant
 * passes its captures to a MainScreenLambda with variant 1, wrapped as a composable lambda, so
 * each lazy item is drawn by that class's row branch.
 */
package app.ui.lambda

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import com.v2.talsatec.ui.navigation.registerDestinations
import com.v2.talsatec.ui.viewModel.ConnectionHistoryViewModel
import com.v2.talsatec.ui.viewModel.LocationViewModel
import com.v2.talsatec.ui.viewModel.ModeViewModel
import com.v2.talsatec.ui.viewModel.SearchBarViewModel
import com.v2.talsatec.ui.viewModel.ServerListViewModel
import com.v2.talsatec.ui.viewModel.VpnConnectionViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Variant 0 builds the navigation graph; any other variant fills the server list.
 * The captured values are read according to the variant.
 */
class NavHostLambda(
    @JvmField val navControllerOrCountries: Any?,
    @JvmField val serverListViewModel: ServerListViewModel,
    @JvmField val locationOrPaywall: Any?,
    @JvmField val vpnOrServerSelected: Any?,
    @JvmField val historyOrModifier: Any?,
    @JvmField val searchBarOrSelectedServer: Any?,
    @JvmField val modeOrSearchQuery: Any?,
    @JvmField val variant: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val modeViewModel = modeOrSearchQuery as ModeViewModel
                val builder = p1 as NavGraphBuilder
                val locationViewModel = locationOrPaywall as LocationViewModel
                val vpnViewModel = vpnOrServerSelected as VpnConnectionViewModel
                val connectionHistoryViewModel = historyOrModifier as ConnectionHistoryViewModel
                val searchBarViewModel = searchBarOrSelectedServer as SearchBarViewModel
                // Variant 0 receives the graph builder as its argument and returns whatever
                // registerDestinations returns.
                return builder.registerDestinations(
                    navControllerOrCountries as NavHostController, serverListViewModel, locationViewModel,
                    vpnViewModel, connectionHistoryViewModel, searchBarViewModel, modeViewModel
                )
            }
            else -> {
                val scope = p1 as LazyListScope
                val countries = navControllerOrCountries as ArrayList<*>
                // The callbacks are forwarded to each row untouched, and this lambda never calls
                // them.
                val onShowPaywall = locationOrPaywall as () -> Unit
                val onServerSelected = vpnOrServerSelected as () -> Unit
                // The State objects themselves are passed on, not their values, so rows read the
                // current selection and query when they compose.
                val selectedServerId = searchBarOrSelectedServer as State<Int?>
                val searchQuery = modeOrSearchQuery as State<String>
                // items gets the country count now, no key function, a content type lambda that
                // always yields null, and the row content; an empty list adds no items.
                scope.items(
                    countries.size, null, { null },
                    composableLambdaInstance(
                        -437199189, true,
                        MainScreenLambda(
                            countries, serverListViewModel, onShowPaywall, onServerSelected,
                            historyOrModifier as Modifier, selectedServerId, searchQuery, 1
                        )
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                // Unlike variant 0, which returns registerDestinations' result, the list variant
                // always returns Unit.
                return Unit
            }
        }
    }

}
