package app.ui.cards2;

import functions.ComposableFunction1;
import functions.ComposeNodeState;
import functions.NoArgAction;

import core.ClickHandler;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.v2.talsatec.ui.composables.rulesBottomSheet.RulesDIalogCardsGridKt;
import com.v2.talsatec.ui.composables.rulesBottomSheet.addRule.AddRuleBottomSheetKt;
import com.v2.talsatec.ui.composables.serverList.ServerModalBottomSheetKt;
import com.v2.talsatec.ui.viewModel.SearchBarViewModel;
import com.v2.talsatec.ui.viewModel.ServerListViewModel;

import java.util.List;

/**
 * Holds the arguments of one sheet composable so that it can be called again with a new composer
 * and flags. Kind picks the composable and decides how each untyped field is cast.
 */
public final class SheetContentLambda implements ComposeNodeState {
    public final Modifier modifier;
    public final Object first;
    public final Object second;
    public final Object label;
    public final Object third;
    public final ClickHandler onSelect;
    public final int changed;
    public final int changedDefault;
    public final int kind;

    /**
     * General constructor. Each field must hold the type that the chosen kind casts it to, or
     * invoke throws ClassCastException.
     */
    public SheetContentLambda(Modifier modifier, Object first, Object second, Object label, Object third, ClickHandler onSelect, int changed, int changedDefault, int kind) {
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
     * Always sets kind 3, the top-bar branch. The fields are stored in a different order from the
     * parameters.
     */
    public SheetContentLambda(Modifier modifier, String label, ComposableFunction1 onSelect, NoArgAction first, String second, ComposableFunction1 third, int changed, int changedDefault) {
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
     * Always sets kind 1, the domain-content branch.
     */
    public SheetContentLambda(String label, ComposableFunction1 onSelect, NoArgAction first, NoArgAction second, NoArgAction third, Modifier modifier, int changed, int changedDefault) {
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

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The same field is cast to a different type in each branch, so a field's meaning depends
        // on kind. Any kind other than 0, 1 or 2 falls through to the top bar.
        switch (this.kind) {
            case 0:
                return RulesDIalogCardsGridKt.restartRulesDialogCardsGrid(this.modifier, (List) this.first, (List) this.second, (String) this.label, (ComposeNodeState) this.third, (ComposableFunction1) this.onSelect, this.changed, this.changedDefault, (Composer) composer, ((Integer) flags).intValue());
            case 1:
                return AddRuleBottomSheetKt.domainContentLambda((String) this.label, (ComposableFunction1) this.onSelect, (NoArgAction) this.first, (NoArgAction) this.second, (NoArgAction) this.third, this.modifier, this.changed, this.changedDefault, (Composer) composer, ((Integer) flags).intValue());
            case 2:
                return ServerModalBottomSheetKt.restartServerModalBottomSheet(this.modifier, (NoArgAction) this.first, (NoArgAction) this.second, (ServerListViewModel) this.label, (SearchBarViewModel) this.third, (NoArgAction) this.onSelect, this.changed, this.changedDefault, (Composer) composer, ((Integer) flags).intValue());
            default:
                return ServerModalBottomSheetKt.restartServerModalBottomSheetTopBar(this.modifier, (String) this.label, (ComposableFunction1) this.onSelect, (NoArgAction) this.first, (String) this.second, (ComposableFunction1) this.third, this.changed, this.changedDefault, (Composer) composer, ((Integer) flags).intValue());
        }
    }
}
