/*
 * Renders one grid cell per index. It looks up the card, decides by title whether the card is
 * checked, and passes the card's fields to RulesDialogCard. Selection toggles go through
 * CardSelectAction to onServiceSelected, and the delete control hands the whole card to
 * onCardAction.
 */
package app.ui.cards2

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.Composable
import com.v2.talsatec.ui.composables.rulesBottomSheet.RulesDialogCard
import com.v2.talsatec.ui.dataClasses.CardData

class CardGridItems(
    val cards: List<CardData>,
    val selectedTitles: List<String>,
    val onServiceSelected: (String, Boolean) -> Unit,
    val onCardAction: (CardData) -> Unit
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable override fun invoke(scope: LazyGridItemScope, index: Int) {
        // Throws if index falls outside cards, so the grid's item count must equal cards.size.
        val cardData = cards[index]
        val isSelected = cardData.title in selectedTitles
        RulesDialogCard(
            icon = painterResource(id = cardData.icon),
            title = cardData.title,
            availability = cardData.availability,
            color = cardData.selectedColor,
            checked = isSelected,
            showDelete = cardData.isManuallyAdded,
            onCardClick = CardSelectAction(onServiceSelected, cardData, isSelected),
            onBinClicked = { onCardAction(cardData) },
            iconDescription = cardData.iconDescription
        )
    }
}
