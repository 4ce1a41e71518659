package app.ui.cards2;

import functions.ComposeNodeState;

import com.v2.talsatec.ui.composables.rulesBottomSheet.RulesBottomSheetKt;
import com.v2.talsatec.ui.composables.rulesBottomSheet.RulesDIalogCardsGridKt;

/**
 * Each instance stands for one of two toggle callbacks. Kind 0 goes to the rules sheet; every
 * other kind goes to the card grid.
 */
public final class RulesToggleLambda implements ComposeNodeState {
    public final int kind;

    public RulesToggleLambda(int kind) {
        this.kind = kind;
    }

    @Override // functions.ComposeNodeState
    public final Object invoke(Object label, Object checked) {
        switch (this.kind) {
            case 0:
                return RulesBottomSheetKt.onRuleToggled((String) label, ((Boolean) checked).booleanValue());
            default:
                return RulesDIalogCardsGridKt.onCardToggled((String) label, ((Boolean) checked).booleanValue());
        }
    }
}
