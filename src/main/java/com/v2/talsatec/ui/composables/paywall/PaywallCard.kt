/*
 * Draws a tappable paywall plan card that can stack an optional second plan under a divider and
 * can show a pill-shaped discount badge overlapping its top edge. PlanCard wraps PlanCardContent
 * in a Card and layers SaveLabel over it in the same Box, and PlanCardContent draws each plan's
 * name and details through PlanText. A tap reports the tapped plan's PlanCardData through
 * onPlanSelected, and no selection state is kept here.
 */
package com.v2.talsatec.ui.composables.paywall

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.v2.talsatec.ui.dataClasses.PlanCardData

private val SaveLabelBackground = Color(0xFFFE365E)
private val CardBackground = Color(0xFF323236)

/**
 * The outer Box exists so the badge can be drawn on top of the card rather than laid out beside
 * it.
 */
@Composable
fun PlanCard(
    modifier: Modifier = Modifier,
    planCardData: PlanCardData,
    secondPlanCardData: PlanCardData?,
    onPlanSelected: (PlanCardData) -> Unit,
) {
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // Clipping before clickable keeps the ripple inside the rounded corners, and taps anywhere
        // on the card outside the second plan's area select planCardData.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .clickable { onPlanSelected(planCardData) },
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = CardBackground,
            ),
        ) {
            PlanCardContent(
                modifier = Modifier,
                firstPlanCardData = planCardData,
                secondPlanCardData = secondPlanCardData,
                onPlanSelected = onPlanSelected,
            )
        }
        // An empty discount string means no badge, while a value such as "Save 60%" shows one.
        if (planCardData.discount.isNotEmpty()) {
            // The badge is pinned 16dp in from the top-left and shifted up 8dp so it straddles the
            // card's edge, and offset moves only the drawing, so the Box does not grow.
            SaveLabel(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 16.dp)
                    .offset(y = (-8).dp),
                saveText = planCardData.discount,
            )
        }
    }
}

/**
 * The plan's name over its details; a second plan, when given, follows under a divider and
 * selects itself when tapped.
 */
@Composable
fun PlanCardContent(
    modifier: Modifier = Modifier,
    firstPlanCardData: PlanCardData,
    secondPlanCardData: PlanCardData?,
    onPlanSelected: (PlanCardData) -> Unit,
) {
    Column(modifier = modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        PlanText(firstPlanCardData)
        if (secondPlanCardData != null) {
            HorizontalDivider(Modifier.padding(vertical = 8.dp), thickness = 1.dp, color = Color(0xFF46464A))
            // This inner clickable receives taps on the second plan before the card's own
            // clickable does, so they report secondPlanCardData instead of the first plan.
            Column(Modifier.fillMaxWidth().clickable { onPlanSelected(secondPlanCardData) }) {
                PlanText(secondPlanCardData)
            }
        }
    }
}

@Composable
private fun PlanText(plan: PlanCardData) {
    Text(text = plan.planName, color = Color.White, style = TextStyle(fontSize = 17.sp))
    Text(text = plan.planDetails, color = Color.White.copy(alpha = 0.45f), style = TextStyle(fontSize = 13.sp))
}

@Preview
@Composable
private fun PlanPreview() {
    PlanCard(
        modifier = Modifier,
        planCardData = PlanCardData(
            "Yearly",
            "Free for the first 3 days - Then $99.99/Year",
            "Save 60%",
            "yearly"
        ),
        secondPlanCardData = null,
        onPlanSelected = {},
    )
}

@Composable
fun SaveLabel(modifier: Modifier = Modifier, saveText: String) {
    // A 50dp corner radius is larger than half the label's height, so the shape is clamped into a
    // pill with semicircular ends.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(50.dp))
            .background(SaveLabelBackground)
            .padding(start = 8.dp, top = 3.dp, end = 8.dp, bottom = 2.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The line height is relative to the 11sp font, so 1.18em gives a line of about 13sp.
        Text(
            text = saveText,
            color = Color.White,
            textAlign = TextAlign.Center,
            lineHeight = 1.18.em,
            style = TextStyle(
                fontSize = 11.sp,
                letterSpacing = 0.06.sp,
            ),
        )
    }
}

@Preview
@Composable
private fun SaveLabelPreview() {
    SaveLabel(
        modifier = Modifier,
        saveText = "Save 60%",
    )
}
