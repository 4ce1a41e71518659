/*
 * Supplies page content for the onboarding pager. The shared onboardingPage instance maps pager
 * indices 0 to 3 to the four onboarding screens, and blankPage shows nothing.
 */
package com.v2.talsatec.ui.screens

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import com.v2.talsatec.ui.composables.onboarding.OnboardingFour
import com.v2.talsatec.ui.composables.onboarding.OnboardingOne
import com.v2.talsatec.ui.composables.onboarding.OnboardingThree
import com.v2.talsatec.ui.composables.onboarding.OnboardingTwo

class OnboardingPagerContent(private val directPage: Int) : @Composable (PagerScope, Int) -> Unit {
    companion object {
        val onboardingPage = OnboardingPagerContent(1)
        val blankPage = OnboardingPagerContent(0)
    }

    @Composable
    override fun invoke(
        scope: PagerScope,
        index: Int
    ) {
        // The blank variant renders nothing for any page
        if (directPage != 0) {
            // An index outside 0 to 3 matches no branch, so that page stays empty instead of
            // failing.
            when (index) {
                0 -> OnboardingOne()
                1 -> OnboardingTwo()
                2 -> OnboardingThree()
                3 -> OnboardingFour()
            }
        }
    }
}
