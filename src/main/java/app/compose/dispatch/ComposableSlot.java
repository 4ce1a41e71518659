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
    public final Object car;
    public final Object cdr;
    public final Object cadr;
    public final int $$changed;
    public final int $$default;
    public final int selector;

    /**
     * card goes to car, data to cdr and listener to cadr. Selector 1 reads them as Function0, Function1
     * and String, and the default case as PlanCardData, PlanCardData and Function1.
     */
    public ComposableSlot(Modifier modifier, Object card, Object data, Object listener, int $$changed, int $$default, int selector) {
        this.selector = selector;
        this.modifier = modifier;
        this.car = card;
        this.cdr = data;
        this.cadr = listener;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    /**
     * targets goes to cdr, apps to cadr and onAddRuleClick to car. Selector 2 reads cdr as NavHostController and
     * selector 3 reads it as List. Both read cadr as List and car as Function0.
     */
    public ComposableSlot(Modifier modifier, Object targets, List apps, Function0 onAddRuleClick, int $$changed, int $$default, int selector) {
        this.selector = selector;
        this.modifier = modifier;
        this.cdr = targets;
        this.cadr = apps;
        this.car = onAddRuleClick;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    /**
     * Always selector 0. p2 goes to car, p3 to cadr and p4 to cdr. Case 0 passes (car, cadr, cdr),
     * so the target receives p2, p3, p4 in constructor order.
     */
    public ComposableSlot(Modifier p1, Function0 p2, State p3, Function0 p4, int $$changed, int $$default) {
        this.selector = 0;
        this.modifier = p1;
        this.car = p2;
        this.cadr = p3;
        this.cdr = p4;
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
                int changed1 = (Integer) p2;
                LoadingBottomSheetKt.AnimatedBottomSheet(modifier, (Function0) car, (State) cadr, (Function0) cdr, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer $composer = (Composer) p1;
                int changed1 = (Integer) p2;
                NetworkDialogTopBarKt.NetworkDialogTopBar(modifier, (Function0) car, (Function1) cdr, (String) cadr, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
                return Unit.INSTANCE;

            }
            case 2: {
                Composer $composer = (Composer) p1;
                int changed1 = (Integer) p2;
                SettingsScreenKt.SettingsScreenContent(modifier, (NavHostController) cdr, (List) cadr, (Function0) car, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer $composer = (Composer) p1;
                int changed1 = (Integer) p2;
                RulesMainScreenCardKt.RulesMainScreenCard(modifier, (List) cdr, (List) cadr, (Function0) car, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
                return Unit.INSTANCE;
            }
            // Selector 4 and any other unlisted value end here.
            default: {
                Composer $composer = (Composer) p1;
                int changed1 = (Integer) p2;
                PaywallCardKt.PlanCard(modifier, (PlanCardData) car, (PlanCardData) cdr, (Function1) cadr, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
                return Unit.INSTANCE;
            }
        }
    }

}
