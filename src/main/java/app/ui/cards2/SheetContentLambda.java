/*
 * Holds the arguments for one of four composable calls and replays that call with the Composer
 * given to invoke. kind picks the call: 0 draws RulesDialogCardGrid, 1 draws AddRuleDialogContent,
 * 2 draws ServerModalBottomSheet, and any other value draws ServerModalBottomSheetTopBar. The
 * fields are untyped and are cast in invoke to whatever each call needs, so the values stored must
 * match the chosen kind. A mismatch only surfaces as a ClassCastException when invoke runs, not
 * when the object is built.
 */
package app.ui.cards2;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.v2.talsatec.ui.composables.rulesBottomSheet.RulesDialogCardsGridKt;
import com.v2.talsatec.ui.composables.rulesBottomSheet.addRule.AddRuleBottomSheetKt;
import com.v2.talsatec.ui.composables.serverList.ServerModalBottomSheetKt;
import com.v2.talsatec.ui.viewModel.SearchBarViewModel;
import com.v2.talsatec.ui.viewModel.ServerListViewModel;

import java.util.List;

public final class SheetContentLambda implements Function2 {
    public final Modifier modifier;
    public final Object first;
    public final Object second;
    public final Object label;
    public final Object third;
    /**
     * Typed as Function because kinds 0, 1 and 3 cast it to Function1 while kind 2 casts it to
     * Function0.
     */
    public final Function onSelect;
    public final int changed;
    public final int changedDefault;
    /**
     * Values 0 to 2 choose their own branch, and every other value falls to the default top bar
     * call.
     */
    public final int kind;

    /**
     * Takes kind explicitly, so the caller must order first, second, label and third to suit that
     * kind's casts.
     */
    public SheetContentLambda(Modifier modifier, Object first, Object second, Object label, Object third, Function onSelect, int changed, int changedDefault, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.label = label;
        this.third = third;
        this.onSelect = onSelect;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    /**
     * Fixes kind to 3, which reaches the default branch: label and second are strings, first is a
     * Function0, and third is a Function1.
     */
    public SheetContentLambda(Modifier modifier, String label, Function1 onSelect, Function0 first, String second, Function1 third, int changed, int changedDefault) {
        this.kind = 3;
        this.modifier = modifier;
        this.label = label;
        this.onSelect = onSelect;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    /**
     * Fixes kind to 1, so all three of first, second and third must be Function0 for the
     * AddRuleDialogContent call.
     */
    public SheetContentLambda(String label, Function1 onSelect, Function0 first, Function0 second, Function0 third, Modifier modifier, int changed, int changedDefault) {
        this.kind = 1;
        this.label = label;
        this.onSelect = onSelect;
        this.first = first;
        this.second = second;
        this.third = third;
        this.modifier = modifier;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    /**
     * The flags argument is ignored, and every branch sets bit 0 of changed before
     * updateChangedFlags, as in the other replay lambdas.
     */
    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0:
                // first and second are cast to List, label to String, and third to Function2.
                RulesDialogCardsGridKt.RulesDialogCardGrid(this.modifier, (List) this.first, (List) this.second, (String) this.label, (Function2) this.third, (Function1) this.onSelect, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
                return Unit.INSTANCE;
            case 1:
                AddRuleBottomSheetKt.AddRuleDialogContent((String) this.label, (Function1) this.onSelect, (Function0) this.first, (Function0) this.second, (Function0) this.third, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
                return Unit.INSTANCE;
            case 2:
                // Here label holds a ServerListViewModel and third a SearchBarViewModel, despite
                // their field names.
                ServerModalBottomSheetKt.ServerModalBottomSheet(this.modifier, (Function0) this.first, (Function0) this.second, (ServerListViewModel) this.label, (SearchBarViewModel) this.third, (Function0) this.onSelect, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
                return Unit.INSTANCE;
            default:
                ServerModalBottomSheetKt.ServerModalBottomSheetTopBar(this.modifier, (String) this.label, (Function1) this.onSelect, (Function0) this.first, (String) this.second, (Function1) this.third, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
                return Unit.INSTANCE;
        }
    }
}
