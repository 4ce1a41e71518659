package app.ui.lambda

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import com.v2.talsatec.ui.navigation.NavGraphKt
import com.v2.talsatec.ui.viewModel.ConnectionHistoryViewModel
import com.v2.talsatec.ui.viewModel.LocationViewModel
import com.v2.talsatec.ui.viewModel.ModeViewModel
import com.v2.talsatec.ui.viewModel.SearchBarViewModel
import com.v2.talsatec.ui.viewModel.ServerListViewModel
import com.v2.talsatec.ui.viewModel.VpnConnectionViewModel
import navigation.NavigationController
import navigation.NavigationGraphBuilder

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

    /**
     * Each captured field holds a different type per variant, so a variant that does not match the
     * captured values fails with ClassCastException at the first cast.
     */
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val modeViewModel = modeOrSearchQuery as ModeViewModel
                val builder = p1 as NavigationGraphBuilder
                val locationViewModel = locationOrPaywall as LocationViewModel
                val vpnViewModel = vpnOrServerSelected as VpnConnectionViewModel
                val connectionHistoryViewModel = historyOrModifier as ConnectionHistoryViewModel
                val searchBarViewModel = searchBarOrSelectedServer as SearchBarViewModel
                // Variant 0 receives the graph builder as its argument and returns whatever
                // buildNavGraph returns.
                return NavGraphKt.buildNavGraph(
                    navControllerOrCountries as NavigationController, serverListViewModel, locationViewModel,
                    vpnViewModel, connectionHistoryViewModel, searchBarViewModel, modeViewModel, builder
                )
            }
            else -> {
                // Any other variant receives the list scope and adds one item per country, so an
                // empty country list adds no items.
                val scope = p1 as LazyListScope
                val countries = navControllerOrCountries as ArrayList<*>
                val onShowPaywall = locationOrPaywall as () -> Unit
                val onServerSelected = vpnOrServerSelected as () -> Unit
                val selectedServerId = searchBarOrSelectedServer as State<Int?>
                val searchQuery = modeOrSearchQuery as State<String>
                // Each item is rendered by MainScreenLambda variant 1, which reads the same field
                // slots, so the argument order must match the order captured here.
                LazyListScope.`items$default`(
                    scope, countries.size, null, null,
                    composableLambdaInstance(
                        -437199189, true,
                        MainScreenLambda(
                            countries, serverListViewModel, onShowPaywall, onServerSelected,
                            historyOrModifier as Modifier, selectedServerId, searchQuery, 1
                        )
                    ), 6, null
                )
                return Unit
            }
        }
    }

}
