/*
 * Draws the main-screen rules card. It turns the selected entries into two counts and shows them
 * through RulesSummaryCardContent inside a gray, 24dp-rounded, clickable Card. Rules is a separate
 * 40dp icon drawn from the rules drawable. The counts are worked out again from cardDataList on
 * every recomposition, and nothing is cached.
 */
package com.v2.talsatec.ui.composables.mainScreenElements

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.cards.RulesSummaryCardContent
import com.v2.talsatec.R
import com.v2.talsatec.ui.composables.rulesBottomSheet.cardDataList
import com.v2.talsatec.ui.theme.cardGray

@Composable
fun Rules(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.requiredSize(40.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(R.drawable.rules),
            contentDescription = "Group",
            modifier =
                Modifier
                    .requiredSize(40.dp),
        )
    }
}

@Composable
fun RulesMainScreenCard(
    modifier: Modifier = Modifier,
    selectedServices: List<String>,
    allServices: List<String>,
    onClick: () -> Unit
) {
    // An entry that matches a rule title counts as a service and any other entry counts as a
    // domain, so the two counts always add up to selectedServices.size. Example: titles [A, B] and
    // selection [A, x.com, B, A] give serviceCount 3 and domainCount 1, because duplicates are
    // counted each time.
    val allRuleTitles = cardDataList.map { it.title }
    val serviceCount = selectedServices.count { it in allRuleTitles }
    val domainCount = selectedServices.count { it !in allRuleTitles }

    val shape = RoundedCornerShape(24.dp)
    Card(
        modifier =
            modifier
                .clip(shape)
                .clickable { onClick() },
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = cardGray),
    ) {
        // The caller's modifier is passed here as well as to the Card, so whatever it sets applies
        // to both.
        with(RulesSummaryCardContent(
            modifier = modifier,
            serviceCount = serviceCount,
            domainCount = domainCount
        )) { Content() }
    }
}

@Preview(showBackground = true)
@Composable
internal fun RulesMainScreenCardPreview() {
    // With empty lists, both counts are zero.
    RulesMainScreenCard(
        modifier = Modifier,
        selectedServices = emptyList(),
        allServices = emptyList(),
        onClick = {}
    )
}
