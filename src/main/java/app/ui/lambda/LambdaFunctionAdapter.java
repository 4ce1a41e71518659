/*
 * Implements many small single-argument functions in one class, with the behaviour picked by the
 * index given at construction. Indices 0 to 5 forward a transition scope to the navigation graph's
 * enter and exit transition builders. Indices 12 to 17 read keys from a Server, and 18 to 20 test
 * or summarise a CountryServers. Every other index ignores its argument and returns Unit. The
 * argument is cast to the type its index expects, so a mismatched argument throws
 * ClassCastException.
 */
package app.ui.lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.animation.AnimatedContentTransitionScope;

import com.v2.talsatec.model.CountryServers;
import com.v2.talsatec.ui.composables.elements.CustomCheckCircleKt;
import com.v2.talsatec.ui.composables.elements.NodeSwitchKt;
import com.v2.talsatec.ui.composables.modeBottomSheet.ModeModalBottomSheetKt;
import com.v2.talsatec.ui.composables.networkBottomSheet.NetworkDialogSegmentKt;
import com.v2.talsatec.ui.composables.networkBottomSheet.NetworkDialogTopBarKt;
import com.v2.talsatec.ui.composables.networkBottomSheet.NetworkModalBottomSheetKt;
import com.v2.talsatec.ui.composables.paywall.PaywallCardKt;
import com.v2.talsatec.ui.composables.rulesBottomSheet.RulesBottomSheetKt;
import com.v2.talsatec.ui.composables.rulesBottomSheet.RulesDialogCardsGridKt;
import com.v2.talsatec.ui.composables.rulesBottomSheet.RulesDialogTopBarKt;
import com.v2.talsatec.ui.composables.rulesBottomSheet.addRule.AddRuleBottomSheetKt;
import com.v2.talsatec.ui.dataClasses.PlanCardData;
import com.v2.talsatec.ui.navigation.NavGraphKt;
import com.v2.talsatec.ui.screens.OnboardingScreenKt;
import com.v2.talsatec.utils.Mode;

import io.talsatec.android.talsatec.Server;

import java.util.Iterator;
import java.util.List;

public final class LambdaFunctionAdapter implements Function1 {
    /**
     * Fixed at construction; values with no case of their own, including negatives and anything
     * above 28, behave like the Unit cases.
     */
    public final int index;

    public LambdaFunctionAdapter(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Used only by case 20.
        boolean allZeroPing;
        switch (this.index) {
            case 0:
                return NavGraphKt.onboardingEnterTransition((AnimatedContentTransitionScope) obj);
            case 1:
                return NavGraphKt.onboardingExitTransition((AnimatedContentTransitionScope) obj);
            case 2:
                return NavGraphKt.mainScreenEnterTransition((AnimatedContentTransitionScope) obj);
            case 3:
                return NavGraphKt.mainScreenExitTransition((AnimatedContentTransitionScope) obj);
            case 4:
                return NavGraphKt.settingsEnterTransition((AnimatedContentTransitionScope) obj);
            case 5:
                return NavGraphKt.settingsExitTransition((AnimatedContentTransitionScope) obj);
            // These indices act as no-op callbacks: the argument is never read, not even cast.
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                return Integer.valueOf(((Server) obj).id);
            case 13:
                return Boolean.valueOf(((Server) obj).premium);
            case 14:
                // True only for a measured ping of exactly 0; a null ping counts as false.
                Integer num = ((Server) obj).ping;
                return Boolean.valueOf(num != null && num.intValue() == 0);
            case 15:
                Integer num2 = ((Server) obj).ping;
                // A missing ping maps to Integer.MAX_VALUE, so in an ascending comparison it comes
                // after any measured ping; for example, pings 40, null and 12 order as 12, 40,
                // null.
                return Integer.valueOf(num2 != null ? num2.intValue() : Integer.MAX_VALUE);
            case 16:
                // Cases 16 and 17 repeat the rules of cases 14 and 15 exactly.
                Integer num3 = ((Server) obj).ping;
                return Boolean.valueOf(num3 != null && num3.intValue() == 0);
            case 17:
                Integer num4 = ((Server) obj).ping;
                return Integer.valueOf(num4 != null ? num4.intValue() : Integer.MAX_VALUE);
            case 18:
                // True when the country has at least one premium server.
                return Boolean.valueOf(!((CountryServers) obj).getPremiumServers().isEmpty());
            case 19:
                return ((CountryServers) obj).lowestPing();
            case 20:
                List<Server> premiumServers = ((CountryServers) obj).getPremiumServers();
                // Starts true, so an empty premium list yields true; the first server whose ping
                // is null or non-zero turns it false and stops the scan. Example: pings [0, 0]
                // give true, and [0, null] give false.
                allZeroPing = true;
                if (!premiumServers.isEmpty()) {
                    Iterator it = premiumServers.iterator();
                    while (it.hasNext()) {
                        Integer num5 = ((Server) it.next()).ping;
                        if (num5 == null || num5.intValue() != 0) {
                            allZeroPing = false;
                            break;
                        }
                    }
                }
                return Boolean.valueOf(allZeroPing);
            case 21:
                // Indices 21 to 28 and the default all return Unit without touching the argument.
                return Unit.INSTANCE;
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            case 26:
                return Unit.INSTANCE;
            case 27:
                return Unit.INSTANCE;
            case 28:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
