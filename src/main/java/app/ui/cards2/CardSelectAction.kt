/*
 * Turns a card click into a toggle request that reports the card's title with its negated
 * selection.
 */
package app.ui.cards2

import com.v2.talsatec.ui.dataClasses.CardData

class CardSelectAction(
    val onServiceSelected: (String, Boolean) -> Unit,
    val cardData: CardData,
    val selected: Boolean
) : () -> Unit {
    override fun invoke() {
        onServiceSelected.invoke(cardData.title, !selected)
    }
}
