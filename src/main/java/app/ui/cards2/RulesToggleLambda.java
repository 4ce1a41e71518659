/*
 * Acts as a two-argument callback that does nothing: both branches of the switch return Unit, and
 * the label and checked arguments are never read.
 */
package app.ui.cards2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.v2.talsatec.ui.composables.rulesBottomSheet.RulesBottomSheetKt;
import com.v2.talsatec.ui.composables.rulesBottomSheet.RulesDialogCardsGridKt;

public final class RulesToggleLambda implements Function2 {
    /**
     * Selects a branch, but any value, including 0, gives the same result.
     */
    public final int kind;

    public RulesToggleLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object label, Object checked) {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
