package app.ui.lambda

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DividerKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.unit.Dp
import com.v2.talsatec.model.CountryServers
import com.v2.talsatec.ui.composables.serverList.ServerListElementKt
import com.v2.talsatec.ui.composables.serverList.ServerModalBottomSheetKt
import com.v2.talsatec.ui.screens.MainScreenKt
import com.v2.talsatec.ui.viewModel.ConnectionHistoryViewModel
import com.v2.talsatec.ui.viewModel.LocationViewModel
import com.v2.talsatec.ui.viewModel.ModeViewModel
import com.v2.talsatec.ui.viewModel.SearchBarViewModel
import com.v2.talsatec.ui.viewModel.ServerListViewModel
import com.v2.talsatec.ui.viewModel.VpnConnectionViewModel
import navigation.BackStackEntry
import navigation.NavigationController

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
) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Each variant reads the same fields as different types. Variant 1 expects the country list,
     * the paywall and selection callbacks, a modifier, the selected server state and the search
     * query state, in the slots NavHostLambda fills.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (variant) {
            0 -> {
                p1 as AnimatedContentScope
                p2 as BackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()
                val searchBarViewModel = searchBarOrSelectedServer as SearchBarViewModel
                val modeViewModel = modeOrSearchQuery as ModeViewModel
                MainScreenKt.MainScreen(
                    null, navControllerOrCountries as NavigationController, serverListViewModel,
                    locationOrPaywall as LocationViewModel, vpnOrServerSelected as VpnConnectionViewModel,
                    historyOrModifier as ConnectionHistoryViewModel, searchBarViewModel, modeViewModel,
                    composer, 19173952, 1
                )
                return Unit
            }
            else -> {
                p1 as LazyItemScope
                // The index selects the country from the captured list and must be within its
                // bounds, or the lookup throws.
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // When the caller reports nothing about the index, the composer is asked whether
                // it changed and the answer is added to the flags.
                val dirty = if ((changed and 0x70) == 0) {
                    changed or (if (composer.changed(index)) 32 else 16)
                } else {
                    changed
                }
                // The row is skipped only when the flags allow it and the composer is skipping.
                // Otherwise the whole row is emitted again.
                if ((dirty and 0x2d1) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val countries = navControllerOrCountries as ArrayList<*>
                    val servers = countries[index] as CountryServers
                    // The edge flags are per country, so the free and premium lists of one country
                    // share them. A single country is both first and last.
                    val isFirst = index == 0
                    val isLast = index == countries.size - 1
                    // Separate replace groups keep the free and premium sections apart, so one
                    // section appearing or vanishing leaves the other's state in place.
                    composer.startReplaceGroup(2067243133)
                    // A country with no free servers gets no free section. If it also has no
                    // premium servers, only its divider is drawn.
                    val noFreeServers = servers.freeServers.isEmpty()
                    val searchQuery = modeOrSearchQuery as State<String>
                    val selectedServerId = searchBarOrSelectedServer as State<Int?>
                    if (!noFreeServers) {
                        val freeServers = servers.freeServers
                        val selectedId = ServerModalBottomSheetKt.`ServerModalBottomSheet$lambda$2`(selectedServerId)
                        val query = ServerModalBottomSheetKt.`ServerModalBottomSheet$lambda$4`(searchQuery)
                        ServerListElementKt.ServerListElement(
                            null, freeServers, selectedId, isFirst, isLast, serverListViewModel, query,
                            locationOrPaywall as () -> Unit, vpnOrServerSelected as () -> Unit,
                            composer, 262208, 1
                        )
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(2067264227)
                    if (!servers.premiumServers.isEmpty()) {
                        val premiumServers = servers.premiumServers
                        val selectedId = ServerModalBottomSheetKt.`ServerModalBottomSheet$lambda$2`(selectedServerId)
                        val query = ServerModalBottomSheetKt.`ServerModalBottomSheet$lambda$4`(searchQuery)
                        ServerListElementKt.ServerListElement(
                            null, premiumServers, selectedId, isFirst, isLast, serverListViewModel, query,
                            locationOrPaywall as () -> Unit, vpnOrServerSelected as () -> Unit,
                            composer, 262208, 1
                        )
                    }
                    composer.endReplaceGroup()
                    // a divider separates each country from the next one
                    if (index != countries.size - 1) {
                        val thickness = Dp.constructor_impl(1f)
                        val color = ColorKt.Color(4282795594L)
                        DividerKt.HorizontalDivider_9IZ8Weo(
                            historyOrModifier as Modifier, thickness, color, composer, 432, 0
                        )
                    }
                }
                return Unit
            }
        }
    }

}
