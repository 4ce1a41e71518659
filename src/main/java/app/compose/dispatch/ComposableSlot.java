package app.compose.dispatch;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.v2.talsatec.State;
import com.v2.talsatec.ui.composables.mainScreenElements.RulesMainScreenCardKt;
import com.v2.talsatec.ui.composables.networkBottomSheet.NetworkDialogTopBarKt;
import com.v2.talsatec.ui.composables.paywall.PaywallCardKt;
import com.v2.talsatec.ui.dataClasses.PlanCardData;
import com.v2.talsatec.ui.loading.LoadingBottomSheetKt;
import com.v2.talsatec.ui.screens.SettingsScreenKt;

import java.util.List;

import androidx.navigation.NavHostController;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recompose callback for composables taking a modifier and three further arguments, chosen by {@code selector}.
 */
public final class ComposableSlot implements Function2 {

    public final Modifier modifier;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int $$changed;
    public final int $$default;
    public final int selector;

    /**
     * card goes to first, data to second and listener to third. Selector 1 reads them as Function0, Function1
     * and String, and the default case as PlanCardData, PlanCardData and Function1.
     */
    public ComposableSlot(Modifier modifier, Object card, Object data, Object listener, int $$changed, int $$default, int selector) {
        this.selector = selector;
        this.modifier = modifier;
        this.first = card;
        this.second = data;
        this.third = listener;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    /**
     * targets goes to second, apps to third and onAddRuleClick to first. Selector 2 reads second as NavHostController and
     * selector 3 reads it as List. Both read third as List and first as Function0.
     */
    public ComposableSlot(Modifier modifier, Object targets, List apps, Function0 onAddRuleClick, int $$changed, int $$default, int selector) {
        this.selector = selector;
        this.modifier = modifier;
        this.second = targets;
        this.third = apps;
        this.first = onAddRuleClick;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    /**
     * Always selector 0. p2 goes to first, p3 to third and p4 to second. Case 0 passes (first, third, second),
     * so the target receives p2, p3, p4 in constructor order.
     */
    public ComposableSlot(Modifier p1, Function0 p2, State p3, Function0 p4, int $$changed, int $$default) {
        this.selector = 0;
        this.modifier = p1;
        this.first = p2;
        this.third = p3;
        this.second = p4;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    /**
     * Casts fail with ClassCastException when the selector does not match the layout of the
     * constructor that was used.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (selector) {
            case 0: {
                Composer $composer = (Composer) p1;
                LoadingBottomSheetKt.AnimatedBottomSheet(modifier, (Function0) first, (State) third, (Function0) second, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer $composer = (Composer) p1;
                NetworkDialogTopBarKt.NetworkDialogTopBar(modifier, (Function0) first, (Function1) second, (String) third, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
                return Unit.INSTANCE;

            }
            case 2: {
                Composer $composer = (Composer) p1;
                SettingsScreenKt.SettingsScreenContent(modifier, (NavHostController) second, (List) third, (Function0) first, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer $composer = (Composer) p1;
                RulesMainScreenCardKt.RulesMainScreenCard(modifier, (List) second, (List) third, (Function0) first, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
                return Unit.INSTANCE;
            }
            // Selector 4 and any other unlisted value end here.
            default: {
                Composer $composer = (Composer) p1;
                PaywallCardKt.PlanCard(modifier, (PlanCardData) first, (PlanCardData) second, (Function1) third, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
                return Unit.INSTANCE;
            }
        }
    }

}
