/*
 * Holds the arguments of one of two composable calls so the Compose runtime can replay it: variant
 * 0 forwards to LoadingBottomSheetKt.SheetContent and any other variant to ModeCardKt.ModeCard.
 * Each constructor fixes the variant and packs its arguments into shared Object fields, which
 * invoke casts back to the types its branch expects.
 */
package app.compose.dispatch;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.v2.talsatec.State;
import com.v2.talsatec.ui.composables.modeBottomSheet.ModeCardKt;
import com.v2.talsatec.ui.loading.LoadingBottomSheetKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recompose callback for the loading bottom sheet ({@code variant} 0) or a mode card (any other variant).
 */
public final class ComposableThunk implements Function2 {

    public final Modifier modifier;
    /**
     * label, value and leadingIcon are declared as Object because the two variants store different
     * types in them. Variant 0 keeps a State, a Function0 and a Function0; variant 1 keeps a
     * String, a String and an ImageVector.
     */
    public final Object label;
    public final Object value;
    public final Object leadingIcon;
    public final boolean selected;
    public final Function0 onSelect;
    public final int $$changed;
    public final int $$default;
    public final int variant;

    /**
     * Variant 0 layout: state goes to label, onClick to onSelect, onNetworkTab to value and
     * onRulesTab to leadingIcon. The case 0 branch of invoke reads them back in that same order.
     */
    public ComposableThunk(boolean selected, Modifier modifier, State state, Function0 onClick, Function0 onNetworkTab, Function0 onRulesTab, int $$changed, int $$default) {
        variant = 0;
        this.selected = selected;
        this.modifier = modifier;
        this.label = state;
        this.onSelect = onClick;
        this.value = onNetworkTab;
        this.leadingIcon = onRulesTab;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    public ComposableThunk(Modifier modifier, String label, String value, ImageVector leadingIcon, boolean selected, Function0 onSelect, int $$changed, int $$default) {
        // variant == 1
        variant = 1;
        this.modifier = modifier;
        this.label = label;
        this.value = value;
        this.leadingIcon = leadingIcon;
        this.selected = selected;
        this.onSelect = onSelect;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p2 is never read. Both branches rebuild the changed flags from $$changed with its lowest
        // bit set.
        switch (variant) {
            case 0: {
                Composer $composer = (Composer) p1;
                LoadingBottomSheetKt.SheetContent(selected, modifier, (State) label, onSelect, (Function0) value, (Function0) leadingIcon, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer = (Composer) p1;
                ModeCardKt.ModeCard(
                        modifier,
                        (String) label,
                        (String) value,
                        (ImageVector) leadingIcon,
                        selected,
                        onSelect,
                        $composer,
                        RecomposeScopeImplKt.updateChangedFlags($$changed | 1),
                        $$default
                );
                return Unit.INSTANCE;
            }
        }
    }

}
