/*
 * Declares two font families and a Material3 Typography that styles ten text roles, all but
 * labelLarge in the SF Pro family.
 */
package com.v2.talsatec.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.unit.sp
import com.v2.talsatec.R

/**
 * Three weights map to font resources. Styles that ask for W600 have no exact file, so Compose's
 * weight matching picks a face for them; above 500 it prefers the nearest heavier face, which here
 * is bold.
 */
val SFProFamily =
    FontFamily(
        Font(R.font.sf_pro_display_regular, FontWeight.Normal),
        Font(R.font.sf_pro_display_medium, FontWeight.Medium),
        Font(R.font.sf_pro_display_bold, FontWeight.Bold),
    )

/**
 * Only regular and bold are provided, and labelLarge is the only style below that uses this
 * family.
 */
val Sansation =
    FontFamily(
        Font(R.font.sansation_regular, FontWeight.Normal),
        Font(R.font.sansation_bold, FontWeight.Bold),
    )

/**
 * Roles that are not passed here, such as the headline styles and displayMedium, keep Material3's
 * defaults. The sizes do not follow Material's naming order: displayLarge is 20sp, below
 * titleSmall at 22sp, and labelLarge at 32sp is larger than any body style. titleSmall, bodySmall
 * and labelMedium use negative letter spacing, which tightens the glyphs. bodyMedium sets neither
 * line height nor letter spacing, so both stay unspecified.
 */
val typography =
    Typography(
        titleLarge =
            TextStyle(
                fontFamily = SFProFamily,
                fontWeight = FontWeight.W700,
                fontSize = 34.sp,
                lineHeight = 41.sp,
                letterSpacing = 0.4.sp,
            ),
        titleMedium =
            TextStyle(
                fontFamily = SFProFamily,
                fontWeight = FontWeight.W700,
                fontSize = 28.sp,
                lineHeight = 34.sp,
                letterSpacing = 0.38.sp,
            ),
        titleSmall =
            TextStyle(
                fontFamily = SFProFamily,
                fontWeight = FontWeight.W700,
                fontSize = 22.sp,
                lineHeight = 28.sp,
                letterSpacing = (-0.26).sp,
            ),
        displayLarge =
            TextStyle(
                fontFamily = SFProFamily,
                fontWeight = FontWeight.W600,
                fontSize = 20.sp,
                lineHeight = 25.sp,
            ),
        bodyLarge =
            TextStyle(
                fontFamily = SFProFamily,
                fontWeight = FontWeight.W600,
                fontSize = 17.sp,
                lineHeight = 22.sp,
                letterSpacing = 0.2.sp,
            ),
        bodyMedium =
            TextStyle(
                fontFamily = SFProFamily,
                fontWeight = FontWeight.W400,
                fontSize = 17.sp,
            ),
        bodySmall =
            TextStyle(
                fontFamily = SFProFamily,
                fontWeight = FontWeight.W400,
                fontSize = 13.sp,
                lineHeight = 17.sp,
                letterSpacing = (-0.08).sp,
            ),
        labelMedium =
            TextStyle(
                fontFamily = SFProFamily,
                fontWeight = FontWeight.W400,
                fontSize = 15.sp,
                lineHeight = 20.sp,
                letterSpacing = (-0.23).sp,
            ),
        labelSmall =
            TextStyle(
                fontFamily = SFProFamily,
                fontWeight = FontWeight.W400,
                fontSize = 12.sp,
                lineHeight = 16.sp,
                letterSpacing = 0.4.sp,
            ),
        labelLarge =
            TextStyle(
                fontFamily = Sansation,
                fontWeight = FontWeight.W400,
                fontSize = 32.sp,
                lineHeight = 34.sp,
                letterSpacing = 0.38.sp,
            ),
    )
