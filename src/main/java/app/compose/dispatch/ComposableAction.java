package app.compose.dispatch;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.v2.talsatec.ui.composables.mainScreenElements.ModeMainScreenCardKt;
import com.v2.talsatec.ui.composables.modeBottomSheet.ModeModalBottomSheetKt;
import com.v2.talsatec.ui.composables.onboarding.OnboardingButtonKt;
import com.v2.talsatec.ui.loading.LoadingBottomSheetKt;
import com.v2.talsatec.ui.viewModel.ModeViewModel;
import com.v2.talsatec.utils.Mode;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recompose callback for composables taking a modifier and two further arguments, chosen by {@code selector}.
 */
public final class ComposableAction implements Function2 {

    public final Modifier modifier;
    public final Object first;
    public final Object second;
    public final int $$changed;
    public final int $$default;
    public final int selector;

    /**
     * Stores mode in first and action in second. Selector 2 reads first as Mode and second as Function1, which
     * matches this layout.
     */
    public ComposableAction(Modifier modifier, Object mode, Function1 action, int $$changed, int $$default, int selector) {

        this.selector = selector;
        this.modifier = modifier;
        this.first = mode;
        this.second = action;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    /**
     * Stores the two arguments the other way round from the first constructor: mode in second, action
     * in first. Selectors 0, 1, 3 and 4 read the function from first, so they match this layout.
     */
    public ComposableAction(Modifier modifier, Object mode, Function0 action, int $$changed, int $$default, int selector) {

        this.selector = selector;
        this.modifier = modifier;
        this.second = mode;
        this.first = action;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    /**
     * A selector paired with the other constructor's layout fails here with ClassCastException,
     * not at construction.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (selector) {
            case 0: {
                Composer $composer = (Composer) p1;

                // Both fields are read as Function0. With the second constructor, first (action) is
                // passed first and second (mode) second.
                LoadingBottomSheetKt.ButtonsRow(modifier, (Function0) first, (Function0) second, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer $composer = (Composer) p1;

                ModeMainScreenCardKt.ModeMainScreenCard(modifier, (Mode) second, (Function0) first, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer $composer = (Composer) p1;
                ModeModalBottomSheetKt.ModeModalBottomSheetContent(modifier, (Mode) first, (Function1) second, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer $composer = (Composer) p1;

                ModeModalBottomSheetKt.ModeModalBottomSheet(modifier, (ModeViewModel) second, (Function0) first, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
                return Unit.INSTANCE;

            }
            // Reached for selector 4 and for any other unlisted value.
            default: {
                Composer $composer = (Composer) p1;
                OnboardingButtonKt.OnboardingButton(
                        modifier,
                        (String) second,
                        (Function0) first,
                        $composer,
                        RecomposeScopeImplKt.updateChangedFlags($$changed | 1),
                        $$default
                );
                return Unit.INSTANCE;
            }
        }

    }

}
