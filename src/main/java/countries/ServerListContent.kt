package countries

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.lambda.NavHostLambda
import com.v2.talsatec.ui.viewModel.ServerListViewModel
import com.v2.talsatec.model.CountryServers

/**
 * Holds the list's inputs and renders them as a lazy column whose items all come from NavHostLambda.
 */
class ServerListContent(
    val modifier: Modifier,
    val countries: ArrayList<CountryServers>,
    val viewModel: ServerListViewModel,

    val onShowPaywall: () -> Unit,

    val onServerSelected: () -> Unit,


    val selectedIdState: State<Int?>,

    val searchQuery: State<String>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer,  changed:Int){

        // Recomposition is skipped only when the composer is skipping and the flag test passes.
        // Otherwise the list is rebuilt with the same flags.
        if ((changed and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else{

            // The list is a composable lambda; compiled, it takes the composer and change flags
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit).invoke(composer, changed)

        }


    }

    /**
     * NavHostLambda receives this lazy list scope to add the items. The 24 dp bottom padding applies after
     * the last item only.
     */
    private val content: @Composable () -> Unit = {
        LazyColumn (


            contentPadding = PaddingValues(bottom = (24.dp)),
            modifier = modifier
                .fillMaxWidth(),

            content = {
                NavHostLambda(
                    countries,
                    viewModel,
                    onShowPaywall,
                    onServerSelected,
                    modifier,
                    selectedIdState,
                    searchQuery, 1
                ).invoke(this)
            }
        )
    }

}
