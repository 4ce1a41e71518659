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

/**
 * Recompose callback that forwards to one of several composables, chosen by {@code selector}.
 */
public final class ComposableDispatcher implements Function2 {

    /**
     * Passed unchanged as the first argument to whichever target `selector` picks; this class
     * never reads it otherwise.
     */
    public final int value;
    public final int selector;

    /**
     * Arguments come as (value, selector). Both are ints, so swapping them at a call site still
     * compiles but renders a different composable.
     */
    public ComposableDispatcher(int v, int i) {
        this.selector = i;
        this.value = v;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 a boxed Integer. Any other type throws ClassCastException,
        // and a null p2 throws NullPointerException when unboxed.
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;

        int i = this.selector;
        // Every case forwards value, composer and changed in the same order and returns the
        // target's result unchanged. Only the choice of target differs.
        switch (i) {
            case 0:
                return LoadingBottomSheetKt.sheetPreviewUpdateChanged(value, composer, changed);
            case 1:
                return LoadingBottomSheetKt.buttonsRowPreviewUpdateChanged(value, composer, changed);
            case 2:
                return MainActivityKt.recomposeMainActivityContent(value, composer, changed);
            case 3:
                return NetworkDialogSegmentKt.previewLambda(value, composer, changed);
            case 4:
                return NetworkDialogTopBarKt.recomposePreview(value, composer, changed);
            case 5:
                return NetworkModalBottomSheetKt.previewRecompose(value, composer, changed);
            case 6:
                return MainScreenKt.invokeMainScreenPreview(value, composer, changed);
            case 7:
                return OnboardingScreenKt.updateOnboardingPreview(value, composer, changed);
            case 8:
                return SettingsScreenKt.reRunSettingsScreenPreview(value, composer, changed);
            case 9:
                return CustomCheckCircleKt.recomposeCustomCheckCirclePreview(value, composer, changed);
            case 10:
                return NodeSwitchKt.recomposeNodeSwitchPreview(value, composer, changed);
            case 11:
                return LocationMainScreenCardKt.recomposeLocationPreview(value, composer, changed);
            case 12:
                return ModeMainScreenCardKt.recomposeSectionPreview(value, composer, changed);
            case 13:
                return NetworkMainScreenCardKt.invokeNetworkMainScreenCardPreview(value, composer, changed);
            case 14:
                return RulesMainScreenCardKt.invokeRulesMainScreenCardPreview(value, composer, changed);
            case 15:
                return ModeCardKt.modeCardPreviewStateLambda(value, composer, changed);
            case 16:
                return ModeModalBottomSheetKt.recomposeModeSheetContent(value, composer, changed);
            case 17:
                return OnboardingButtonKt.buttonPreviewLambda(value, composer, changed);
            case 18:
                return OnboardingFiveKt.recomposeOnboardingFivePreview(value, composer, changed);
            case 19:
                return OnboardingFourKt.recomposeOnboardingFourPreview(value, composer, changed);
            case 20:
                return OnboardingOneKt.recomposeOnboardingOnePreview(value, composer, changed);
            // Cases 20 and 21 both call into OnboardingOneKt but reach different functions, so
            // they are not interchangeable.
            case 21:
                return OnboardingOneKt.recomposeOnboardingOne(value, composer, changed);
            case 22:
                return OnboardingRectangleKt.recomposeFirstRectangle(value, composer, changed);
            case 23:
                return OnboardingRectangleKt.recomposeSecondRectangle(value, composer, changed);
            case 24:
                return OnboardingRectangleKt.recomposeThirdRectangle(value, composer, changed);
            case 25:
                return OnboardingRectangleKt.recomposeFourthRectangle(value, composer, changed);
            case 26:
                return OnboardingRectangleKt.recomposeFifthRectangle(value, composer, changed);
            case 27:
                return OnboardingSixKt.invokeOnboardingSixPreview(value, composer, changed);
            case 28:
                return OnboardingThreeKt.invokeOnboardingThreePreview(value, composer, changed);
            // Catches 29 and every other unlisted value, negatives included. An out-of-range
            // selector renders the OnboardingTwo preview instead of failing. A new case numbered
            // 29 or higher would take over callers that now land here.
            default:
                return OnboardingTwoKt.invokeOnboardingTwoPreview(value, composer, changed);
        }
    }

}
