/*
 * Shows the premium offer as a list of plan cards built from paywallPlans. Selecting a plan runs
 * three asynchronous BillingManager steps, each started from the previous step's callback:
 * connect, fetch the plan's subscription details, then launch the purchase with the first offer.
 */
package com.v2.talsatec.ui.composables.paywall

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.v2.talsatec.billing.BillingManager
import com.v2.talsatec.ui.dataClasses.PlanCardData
import com.v2.talsatec.ui.theme.typography

// The subscriptions offered; skuId is the Play product id queried before a purchase.
val paywallPlans = listOf(
    PlanCardData("Weekly", "3 Days Trial then $4.99/week", "", "weekly"),
    PlanCardData("Yearly", "Free for the first 3 days - Then $99.99/Year", "Save 60%", "yearly"),
)

/**
 * Paywall sheet: one PlanCard per plan. A tap connects billing, queries the plan's subscription
 * and launches its purchase flow; the purchase result arrives through BillingManager.
 */
@Composable
fun PaywallSheetContent(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // remember keeps one BillingManager across recompositions. It has no key, so it stays tied to
    // the first context.
    val billingManager = remember { BillingManager(context) }

    Column(
        modifier = modifier.padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        Text("Get Premium", color = Color.White, style = typography.titleLarge)
        Text("Secure your digital life!", color = Color.White.copy(alpha = 0.45f), style = typography.bodyMedium)
        paywallPlans.forEach { plan ->
            PlanCard(planCardData = plan, secondPlanCardData = null, onPlanSelected = { selected ->
                billingManager.startConnection {
                    // For the Yearly card this queries the skuId "yearly".
                    billingManager.queryAvailableSubscriptions(selected.skuId) { details ->
                        details.firstOrNull()?.let {
                            billingManager.purchaseSubscription(
                                context as Activity, it, it.subscriptionOfferDetails?.firstOrNull()?.offerToken
                            )
                        }
                    }
                }
            })
        }
    }
}
