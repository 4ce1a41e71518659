package app.compose.dispatch

import com.v2.talsatec.ui.composables.mainScreenElements.invokeLocationClick
import com.v2.talsatec.ui.composables.mainScreenElements.invokeModeClick
import com.v2.talsatec.ui.composables.mainScreenElements.invokeRulesCardClickHandler
import com.v2.talsatec.ui.composables.networkBottomSheet.closeNetworkDialogAction
import com.v2.talsatec.ui.composables.networkBottomSheet.invokeClickAction
import com.v2.talsatec.ui.composables.networkBottomSheet.invokeOnClick
import com.v2.talsatec.ui.composables.onboarding.invokeOnboardingButtonClick
import com.v2.talsatec.ui.composables.onboarding.invokeRectangleClick
import com.v2.talsatec.ui.composables.onboarding.invokeRectanglePrimaryClick
import com.v2.talsatec.ui.composables.onboarding.invokeRectangleSecondaryClick
import com.v2.talsatec.ui.composables.rulesBottomSheet.invokeAddClick
import com.v2.talsatec.ui.composables.rulesBottomSheet.invokeCloseClick
import com.v2.talsatec.ui.composables.rulesBottomSheet.invokeRulesDialogCardAction
import com.v2.talsatec.ui.composables.rulesBottomSheet.addRule.invokeAddRuleSheetCallback
import com.v2.talsatec.ui.composables.rulesBottomSheet.addRule.invokeCallback
import com.v2.talsatec.ui.composables.rulesBottomSheet.addRule.invokeDismissRequest
import com.v2.talsatec.ui.composables.rulesBottomSheet.addRule.invokeInfoCloseClick
import com.v2.talsatec.ui.composables.rulesBottomSheet.addRule.invokeTopBarCloseClick
import com.v2.talsatec.ui.composables.rulesBottomSheet.addRule.onInfoClicked
import com.v2.talsatec.ui.composables.serverList.invokeCellPaywall
import com.v2.talsatec.ui.composables.serverList.invokeDismiss
import com.v2.talsatec.ui.composables.serverList.invokeListPaywall
import com.v2.talsatec.ui.composables.serverList.invokeNestedCellPaywall
import com.v2.talsatec.ui.loading.buttonsRowCancelClick
import com.v2.talsatec.ui.loading.buttonsRowTryAgainClick

/**
 * The kind picks which handler receives action. Every lambda built with a number depends on that
 * number, so renumbering a branch silently reroutes its callers.
 */
class UiCallbackLambda(
    val kind: Int,
    val action: () -> Unit,
): ()->Any{
    /**
     * Kinds above 28 or below 0 fall through to invokeDismiss rather than failing.
     */
    override fun invoke(): Any =
        when (kind) {
            0 -> buttonsRowCancelClick(action)
            1 -> buttonsRowTryAgainClick(action)
            2 -> invokeOnClick(action)
            3 -> invokeClickAction(action)
            4 -> closeNetworkDialogAction(action)
            // Kinds 5, 14, 15, 24 and 28 run action directly, with no wrapper in between.
            5 -> action()
            6 -> invokeLocationClick(action)
            7 -> invokeModeClick(action)
            8 -> invokeRulesCardClickHandler(action)
            9 -> invokeOnboardingButtonClick(action)
            10 -> invokeRectangleClick(action)
            11 -> invokeRectanglePrimaryClick(action)
            12 -> invokeRectangleSecondaryClick(action)
            13 -> invokeRulesDialogCardAction(action)
            14 -> action()
            15 -> action()
            16 -> invokeCloseClick(action)
            17 -> invokeAddClick(action)
            18 -> invokeAddRuleSheetCallback(action)
            19 -> invokeCallback(action)
            20 -> onInfoClicked(action)
            21 -> invokeTopBarCloseClick(action)
            22 -> invokeDismissRequest(action)
            23 -> invokeInfoCloseClick(action)
            24 -> action()
            25 -> invokeNestedCellPaywall(action)
            26 -> invokeListPaywall(action)
            27 -> invokeCellPaywall(action)
            28 -> action()
            else -> invokeDismiss(action)
        }
}
