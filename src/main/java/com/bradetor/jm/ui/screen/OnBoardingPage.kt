/*
 * Pairs one drawable resource with one string resource for an onboarding page.
 */
package com.bradetor.jm.ui.screen

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class OnBoardingPage(
    @DrawableRes val image: Int,
    @StringRes val text: Int,
)
