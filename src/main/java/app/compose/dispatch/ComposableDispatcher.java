/*
 * Maps an integer selector to one of thirty composable calls, so a single Function2 class can
 * serve as the restart callback for many mostly parameterless previews and screens. The Compose
 * runtime calls invoke with a Composer and an Integer. Most branches ignore that Integer and
 * instead pass the stored value, with its lowest bit set, through
 * RecomposeScopeImplKt.updateChangedFlags. Selector and value are fixed at construction, so one
 * instance always redraws the same composable with the same flags.
 */
package app.compose.dispatch;

import androidx.compose.runtime.Composer;

import com.v2.talsatec.MainActivityKt;
import com.v2.talsatec.ui.composables.elements.CustomCheckCircleKt;
import com.v2.talsatec.ui.composables.elements.NodeSwitchKt;
import com.v2.talsatec.ui.composables.mainScreenElements.LocationMainScreenCardKt;
import com.v2.talsatec.ui.composables.mainScreenElements.ModeMainScreenCardKt;
import com.v2.talsatec.ui.composables.mainScreenElements.NetworkMainScreenCardKt;
import com.v2.talsatec.ui.composables.mainScreenElements.RulesMainScreenCardKt;
import com.v2.talsatec.ui.composables.modeBottomSheet.ModeCardKt;
import com.v2.talsatec.ui.composables.modeBottomSheet.ModeModalBottomSheetKt;
import com.v2.talsatec.ui.composables.networkBottomSheet.NetworkDialogSegmentKt;
import com.v2.talsatec.ui.composables.networkBottomSheet.NetworkDialogTopBarKt;
import com.v2.talsatec.ui.composables.networkBottomSheet.NetworkModalBottomSheetKt;
import com.v2.talsatec.ui.composables.onboarding.OnboardingButtonKt;
import com.v2.talsatec.ui.composables.onboarding.OnboardingFiveKt;
import com.v2.talsatec.ui.composables.onboarding.OnboardingFourKt;
import com.v2.talsatec.ui.composables.onboarding.OnboardingOneKt;
import com.v2.talsatec.ui.composables.onboarding.OnboardingRectangleKt;
import com.v2.talsatec.ui.composables.onboarding.OnboardingSixKt;
import com.v2.talsatec.ui.composables.onboarding.OnboardingThreeKt;
import com.v2.talsatec.ui.composables.onboarding.OnboardingTwoKt;
import com.v2.talsatec.ui.loading.LoadingBottomSheetKt;
import com.v2.talsatec.ui.screens.MainScreenKt;
import com.v2.talsatec.ui.screens.OnboardingScreenKt;
import com.v2.talsatec.ui.screens.SettingsScreenKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import android.content.Context;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.navigation.NavHostController;

/**
 * Recompose callback that forwards to one of several composables, chosen by {@code selector}.
 */
public final class ComposableDispatcher implements Function2 {

    /**
     * The changed-flags word saved from the original call. Every branch except selector 2 ORs in 1
     * before forwarding it, and selector 2 passes it unchanged as its first argument.
     */
    public final int value;
    /**
     * Picks the branch in invoke. Values 0 to 28 each have their own case; any other number,
     * negative ones included, falls to the default.
     */
    public final int selector;

    /**
     * The constructor takes value first and selector second, although the fields are assigned in
     * the other order. Swapping the two at a call site would silently pick a different composable.
     */
    public ComposableDispatcher(int value, int selector) {
        this.selector = selector;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 an Integer. The unboxing cast runs before the switch for
        // every selector, so a null or non-Integer p2 throws even in branches that never read
        // changed.
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;

        switch (this.selector) {
            case 0:
                // For example, a value of 6 becomes 6 | 1 = 7 before updateChangedFlags, while a
                // value that is already odd, such as 7, stays 7.
                LoadingBottomSheetKt.SheetPreview(composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            case 1:
                LoadingBottomSheetKt.ButtonsRowPreview(composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            case 2:
                // This is the only branch that uses the runtime-supplied changed and returns the
                // callee's result instead of Unit.INSTANCE. Here value is handed over without the
                // |1 adjustment.
                return MainActivityKt.recomposeMainActivityContent(value, composer, changed);
            case 3:
                NetworkDialogSegmentKt.NetworkDialogSegmentPreview(composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            case 4:
                NetworkDialogTopBarKt.NetworkDialogTopBarPreview(composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            case 5:
                NetworkModalBottomSheetKt.BottomSheetDialogPreview(composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            case 6:
                MainScreenKt.MainScreenPreview(composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            case 7:
                // Builds a new NavHostController on each invocation from the Context that
                // composer.consume reads from LocalContext. It passes null as the first argument
                // and 1 as the default mask.
                OnboardingScreenKt.OnboardingScreen(null, new NavHostController((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())), composer, RecomposeScopeImplKt.updateChangedFlags(value | 1), 1);
                return Unit.INSTANCE;
            case 8:
                SettingsScreenKt.SettingsScreenPreview(composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            case 9:
                CustomCheckCircleKt.CustomCheckCirclePreview(composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            case 10:
                NodeSwitchKt.NodeSwitchPreview(composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            case 11:
                LocationMainScreenCardKt.LocationMainScreenCardPreview(composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            case 12:
                ModeMainScreenCardKt.SectionPreview(composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            case 13:
                NetworkMainScreenCardKt.NetworkMainScreenCardPreview(composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            case 14:
                RulesMainScreenCardKt.RulesMainScreenCardPreview(composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            case 15:
                ModeCardKt.ModeCardPreview(composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            case 16:
                ModeModalBottomSheetKt.ModeModalBottomSheetPreview(composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            case 17:
                OnboardingButtonKt.ButtonPreview(composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            case 18:
                OnboardingFiveKt.OnboardingFivePreview(composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            case 19:
                OnboardingFourKt.OnboardingFourPreview(composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            case 20:
                OnboardingOneKt.OnboardingOnePreview(composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            case 21:
                // Unlike the neighbouring branches, this calls OnboardingOne itself rather than a
                // preview function.
                OnboardingOneKt.OnboardingOne(composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            case 22:
                OnboardingRectangleKt.OnboardingRectanglePreview(composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            case 23:
                OnboardingRectangleKt.OnboardingRectanglePreview2(composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            case 24:
                OnboardingRectangleKt.OnboardingRectanglePreview3(composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            case 25:
                OnboardingRectangleKt.OnboardingRectanglePreview4(composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            case 26:
                OnboardingRectangleKt.OnboardingRectanglePreview5(composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            case 27:
                OnboardingSixKt.OnboardingSixPreview(composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            case 28:
                OnboardingThreeKt.OnboardingThreePreview(composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            // Catches selector 29 and every value outside 0 to 28.
            default:
                OnboardingTwoKt.OnboardingTwoPreview(composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
        }
    }

}
