/*
 * Draws the dark onboarding card, rounded only at the top, with a centred text block at the top
 * and, pinned to the bottom, a page-dot indicator, a continue button and Terms/Policy links.
 * OnboardingRectangle keeps no state of its own. The caller supplies selectedIndex and count to
 * move the dots, and receives every tap through its lambdas. Optional slots let callers insert
 * content under the title and after the link, such as StarRating or AccountLinkText. The previews
 * fill the card with sample text and those slots.
 */
package com.v2.talsatec.ui.composables.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.v2.talsatec.R
import com.v2.talsatec.ui.theme.typography
import kotlin.math.roundToInt

/**
 * Draws count marks in a row. The mark whose index equals selectedIndex is a pill activeWidth wide
 * and dotHeight tall, and the others are dotSize circles. With the defaults, count 5 and
 * selectedIndex 2 give 4+4+14+4+4 plus four 4dp gaps, 46dp in all. If selectedIndex lies outside 0
 * until count, no pill is drawn, and a count of zero or less draws nothing.
 */
@Composable
fun CustomDotsIndicator(
    modifier: Modifier = Modifier,
    selectedIndex: Int,
    count: Int,
    inactiveColor: Color = Color.Gray,
    activeColor: Color = Color.White.copy(alpha = 0.45f),
    dotSize: Dp = 4.dp,
    activeWidth: Dp = 14.dp,
    dotHeight: Dp = 4.dp,
    spacing: Dp = 4.dp
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The pill uses requiredWidth and requiredHeight, so it keeps activeWidth by dotHeight
        // even under tighter parent constraints. It is clipped before its background is painted,
        // so the colour takes the rounded shape.
        repeat(count) { index ->
            if (index == selectedIndex) {
                // Active dot (wider)
                Box(
                    modifier = Modifier
                        .requiredWidth(activeWidth)
                        .requiredHeight(dotHeight)
                        .clip(RoundedCornerShape(30.dp))
                        .background(activeColor)
                )
            } else {
                // Inactive dot
                Box(
                    modifier = Modifier
                        .size(dotSize)
                        .background(inactiveColor, CircleShape)
                )
            }
        }
    }
}

/**
 * Five stars in the style of RatingStarsRow; the stars past the rating, rounded to the nearest
 * whole star, are faded.
 */
@Composable
fun StarRating(modifier: Modifier = Modifier, rating: Double) {
    // The 16dp bottom padding is chained after the caller's modifier, so it adds to any padding
    // the caller passes.
    Row(
        modifier = modifier.padding(bottom = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A star is opaque when its index is below the rounded rating. For example, 4.2 rounds to
        // 4, so stars 0 to 3 are full and star 4 is at 0.3 alpha. A rating of 4.5 rounds up to 5,
        // and anything at or above 4.5 shows all five. roundToInt throws on NaN.
        repeat(5) { index ->
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.yellowstar),
                contentDescription = "Rating",
                alpha = if (index < rating.roundToInt()) 1f else 0.3f
            )
        }
    }
}

/**
 * Lays out the card from top to bottom: title, titleContent, description, subtitle, linkText,
 * footerContent, then the dots, button and Terms/Policy row. The nullable texts and slots are
 * drawn only when non-null. onLinkClicked can fire only when linkText is given, and the Terms and
 * Policy callbacks do nothing unless the caller passes its own.
 */
@Composable
fun OnboardingRectangle(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    buttonText: String,
    onContinueClicked: () -> Unit,
    selectedIndex: Int,
    count: Int,
    titleContent: (@Composable () -> Unit)? = null,
    footerContent: (@Composable () -> Unit)? = null,
    subtitle: String? = null,
    linkText: String? = null,
    descriptionBottomPadding: Dp = 0.dp,
    onLinkClicked: () -> Unit = {},
    dotsPaddingBottom: Dp = 16.dp,
    onTermsClicked: () -> Unit = {},
    onPolicyClicked: () -> Unit = {}
) {
    // The caller's modifier comes first, then fillMaxSize. Clipping comes before the background so
    // the dark fill gets the 24dp top corners. The padding comes last, so it insets the content
    // inside the dark area rather than around it.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(
                shape = RoundedCornerShape(
                    topStart = 24.dp,
                    topEnd = 24.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                )
            )
            .background(Color(0xFF1C1C1E))
            .padding(
                start = 32.dp,
                top = 0.dp,
                end = 32.dp,
                bottom = 16.dp
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The 40dp top padding is the only gap above the title, because the outer Box sets its own
        // top padding to zero.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(top = 40.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = 12.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 16dp bottom padding separates the title from titleContent, or from the
                // description when no titleContent is given.
                Text(
                    text = title,
                    modifier = Modifier.padding(bottom = 16.dp),
                    color =  Color.White,
                    textAlign = TextAlign.Center,
                    style = typography.titleMedium
                )

                // Whatever is passed here is placed between the title and the description. For
                // example, the second preview puts a StarRating here.
                titleContent?.invoke()

                // descriptionBottomPadding defaults to 0dp, so the description sits directly on
                // the next element unless the caller adds space.
                Text(
                    text = description,
                    modifier = Modifier.padding(bottom = descriptionBottomPadding),
                    color =  Color.White.copy(alpha = 0.45f),
                    letterSpacing = 0.8.sp,
                    textAlign = TextAlign.Center,
                    style = typography.bodyMedium,
                )

                // An empty but non-null subtitle is still drawn, together with its 8dp bottom
                // padding.
                subtitle?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(bottom = 8.dp),
                        color = Color.White.copy(alpha = 0.45f),
                        textAlign = TextAlign.Center,
                        lineHeight = 1.29.em,
                        style = TextStyle(fontSize = 17.sp,letterSpacing =-0.43.sp)
                    )
                }

                // The whole underlined text is the tap target for onLinkClicked, and the 13dp
                // bottom padding sits outside it because padding is applied before clickable.
                linkText?.let {
                    Text(
                        text = it,
                        modifier =
                            Modifier
                                .padding(bottom = 13.dp)
                                .clickable { onLinkClicked() },
                        color = Color.White.copy(alpha = 0.7f),
                        textDecoration = TextDecoration.Underline,
                        textAlign = TextAlign.Center,
                        lineHeight = 1.33.em,
                        style = TextStyle(fontSize = 12.sp)
                    )
                }
                // footerContent is drawn after the optional link, as the last item of the top
                // block.
                footerContent?.invoke()
            }

            // fillMaxSize lets this column take the height left under the text block, and
            // Arrangement.Bottom pushes the dots, button and links to the bottom edge of the card.
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // dot indicator
                CustomDotsIndicator(
                    modifier = Modifier
                        .padding(bottom = dotsPaddingBottom),
                    selectedIndex = selectedIndex,
                    count = count
                )

                //button
                OnboardingButton(
                    Modifier
                        .padding(bottom = 32.dp),
                    buttonText , onContinueClicked
                )

                // The two labels are spaced 32dp apart, and the row itself is centred by the
                // parent column's horizontal alignment.
                Row(
                    modifier =
                        Modifier
                            .padding(bottom = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(
                        32.dp, Alignment.CenterHorizontally
                    ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The label text is fixed, and a tap only calls onTermsClicked, which does
                    // nothing unless the caller supplies a handler.
                    Text(
                        text = "Terms",
                        modifier = Modifier.clickable { onTermsClicked() },
                        color = Color.White.copy(alpha = 0.45f),
                        lineHeight = 1.31.em,
                        textAlign = TextAlign.Center,
                        style = typography.bodySmall,
                    )

                    // The Policy label works the same way, forwarding taps to onPolicyClicked.
                    Text(
                        text = "Policy",
                        modifier = Modifier.clickable { onPolicyClicked() },
                        color = Color.White.copy(alpha = 0.45f),
                        lineHeight = 1.31.em,
                        textAlign = TextAlign.Center,
                        style = typography.bodySmall,
                    )
                }

            }
        }
    }
}

/**
 * Passes only the required arguments, so every optional slot is empty. With selectedIndex 0 and
 * count 5, the pill is the first of five marks.
 */
@Preview(showBackground = true)
@Composable
fun OnboardingRectanglePreview() {
    OnboardingRectangle(
        title = "Dive Right In!",
        description = "Experience the power of api:VPN with industry-leading tunneling protocols. No lengthy setups. Just pure, uninterrupted privacy.",
        buttonText = "Get Started",
        onContinueClicked = { },
        selectedIndex = 0,
        count = 5
    )
}

/**
 * The StarRating slot with 4.2 renders four full stars and one faded star between the title and
 * the description.
 */
@Preview(showBackground = true)
@Composable
fun OnboardingRectanglePreview2() {
    OnboardingRectangle(
        title = "Your Rating Matters",
        description = "We always appreciate your feedback! It inspires us to incorporate your ideas into the app.",
        buttonText = "Get Started",
        onContinueClicked = { },
        selectedIndex = 0,
        count = 5,
        titleContent = {
            StarRating(rating = 4.2)
        }
    )
}

/**
 * Uses the same minimal argument set as the first preview, with different text.
 */
@Preview(showBackground = true)
@Composable
fun OnboardingRectanglePreview3() {
    OnboardingRectangle(
        title = "Route Smarter",
        description = "Tailor your web journey with advanced, domain-based routing powered by V2Ray technology.",
        buttonText = "Get Started",
        onContinueClicked = { },
        selectedIndex = 0,
        count = 5
    )
}

/**
 * Shows how a long title wraps, centred, within the card's 32dp side padding.
 */
@Preview(showBackground = true)
@Composable
fun OnboardingRectanglePreview4() {
    OnboardingRectangle(
        title = "Decentralized VPN for Ultimate Privacy",
        description = "Embrace the future of online privacy with api:VPN's integration of the Sentinel network's dVPN.",
        buttonText = "Get Started",
        onContinueClicked = { },
        selectedIndex = 0,
        count = 5
    )
}

@Preview(showBackground = true)
@Composable
fun OnboardingRectanglePreview5() {
    // The description's line breaks render as three centred lines, and AccountLinkText fills the
    // footer slot below them.
    OnboardingRectangle(
        title = "Decentralized VPN for Ultimate Privacy",
        description = "Decentralized VPN on the Blockchain\n" +
                "11,000+ High speed dVPN Nodes\n" +
                "84 Countries and 301 Cities",
        buttonText = "Get Started",
        onContinueClicked = { },
        selectedIndex = 0,
        count = 5,
        footerContent = { AccountLinkText() }
    )
}

/**
 * The footer that OnboardingRectanglePreview5 shows under its description.
 */
@Composable
fun AccountLinkText() {
    // This text has no click handler, so, unlike linkText, it does not respond to taps. Its bottom
    // padding is 16dp, compared with 13dp for linkText.
    Text(
        text = "Don't have an account?",
        modifier = Modifier.padding(bottom = 16.dp),
        color =  Color.White.copy(alpha = 0.7f),
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center,
        lineHeight = 1.33.em,
        style = TextStyle(fontSize = 12.sp),
    )
}
