/*
 * Holds the app's palette as Compose colour values. Each value is built once, when the class
 * loads, from a 32-bit ARGB literal and is read only through a matching static getter that returns
 * the field unchanged. Several names are built from the same literal yet stay separate fields, so
 * editing one literal recolours only that name, and a shared look across names needs each of their
 * literals changed. Getters whose literals match return values that compare equal with ==.
 */
package com.v2.talsatec.ui.theme;

import androidx.compose.ui.graphics.Color;

public final class ColorKt {
    /**
     * Color(long) reads only the low 32 bits of its argument as alpha, red, green and blue. The
     * stored long is Compose's packed Color form, so it must be passed where a Color is expected
     * rather than read back as the ARGB literal.
     */
    private static final long backgroundColor = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L);
    /**
     * cardGray, mainScreenCardColor and dialogBackgroundColor are built from the same literal, so
     * the three render identically until one of them is edited.
     */
    private static final long cardGray = androidx.compose.ui.graphics.ColorKt.Color(4280032286L);
    private static final long titleColor = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL);
    private static final long iconGray = androidx.compose.ui.graphics.ColorKt.Color(4288980133L);
    private static final long subtitlesColor = androidx.compose.ui.graphics.ColorKt.Color(4289374891L);
    private static final long mainScreenCardColor = androidx.compose.ui.graphics.ColorKt.Color(4280032286L);
    private static final long dialogBackgroundColor = androidx.compose.ui.graphics.ColorKt.Color(4280032286L);
    /**
     * networkSegmentColor and unselectedRulesCardColor share one literal.
     */
    private static final long networkSegmentColor = androidx.compose.ui.graphics.ColorKt.Color(4281413942L);
    private static final long searchBarHintColor = androidx.compose.ui.graphics.ColorKt.Color(4289769650L);
    private static final long unselectedRulesCardColor = androidx.compose.ui.graphics.ColorKt.Color(4281413942L);
    private static final long networkOrange = androidx.compose.ui.graphics.ColorKt.Color(4294942475L);
    /**
     * rulesCardIconYellow matches connectingYellow, and modeIconGreen matches connectedGreen,
     * literal for literal.
     */
    private static final long rulesCardIconYellow = androidx.compose.ui.graphics.ColorKt.Color(4294891273L);
    private static final long modeIconGreen = androidx.compose.ui.graphics.ColorKt.Color(4281454936L);
    /**
     * modeCardBlue, systemBlue, iconsBlue and rulesCardBlockAdsBlue are four fields built from one
     * literal.
     */
    private static final long modeCardBlue = androidx.compose.ui.graphics.ColorKt.Color(4278879487L);
    private static final long systemBlue = androidx.compose.ui.graphics.ColorKt.Color(4278879487L);
    private static final long locationBlue = androidx.compose.ui.graphics.ColorKt.Color(4282435808L);
    /**
     * Of the three state colours here, only disconnectedRed has a literal used nowhere else in the
     * class.
     */
    private static final long disconnectedRed = androidx.compose.ui.graphics.ColorKt.Color(4292955730L);
    private static final long connectingYellow = androidx.compose.ui.graphics.ColorKt.Color(4294891273L);
    private static final long connectedGreen = androidx.compose.ui.graphics.ColorKt.Color(4281454936L);
    private static final long iconsBlue = androidx.compose.ui.graphics.ColorKt.Color(4278879487L);
    private static final long textGray = androidx.compose.ui.graphics.ColorKt.Color(4287532689L);
    /**
     * From here to the last field, only rulesCardBlockAdsBlue and rulesCardBlack reuse a literal
     * found elsewhere in the class; every other rule-card literal is unique.
     */
    private static final long rulesCardBlockAdsBlue = androidx.compose.ui.graphics.ColorKt.Color(4278879487L);
    private static final long rulesCardUserDomainBlue = androidx.compose.ui.graphics.ColorKt.Color(4279793650L);
    private static final long rulesCardYouTubeRed = androidx.compose.ui.graphics.ColorKt.Color(4294901760L);
    private static final long rulesCardInstagramViolet = androidx.compose.ui.graphics.ColorKt.Color(4289083579L);
    /**
     * rulesCardBlack repeats backgroundColor's literal, so the two are the same colour.
     */
    private static final long rulesCardBlack = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L);
    private static final long rulesCardPink = androidx.compose.ui.graphics.ColorKt.Color(4294901839L);
    private static final long rulesCardLavander = androidx.compose.ui.graphics.ColorKt.Color(4283983346L);
    private static final long rulesCardSkyBlue = androidx.compose.ui.graphics.ColorKt.Color(4280789483L);
    private static final long rulesCardDarkYellow = androidx.compose.ui.graphics.ColorKt.Color(4294940928L);
    private static final long rulesCardDarkRed = androidx.compose.ui.graphics.ColorKt.Color(4288416269L);
    private static final long rulesCardOceanBlue = androidx.compose.ui.graphics.ColorKt.Color(4278212350L);
    private static final long rulesCardDarkOrange = androidx.compose.ui.graphics.ColorKt.Color(4292761651L);
    private static final long rulesCardLightBlack = androidx.compose.ui.graphics.ColorKt.Color(4279834391L);
    private static final long rulesCardGoogleBlue = androidx.compose.ui.graphics.ColorKt.Color(4282549748L);
    private static final long rulesCardLinkedInDarkBlue = androidx.compose.ui.graphics.ColorKt.Color(4278871746L);
    private static final long rulesCardNetflixRed = androidx.compose.ui.graphics.ColorKt.Color(4293069335L);
    private static final long rulesCardPornHubYellow = androidx.compose.ui.graphics.ColorKt.Color(4294416157L);
    private static final long rulesCardRedditOrange = androidx.compose.ui.graphics.ColorKt.Color(4294919424L);
    private static final long rulesCardWhatsappGreen = androidx.compose.ui.graphics.ColorKt.Color(4279945278L);

    /**
     * Every getter is a plain static read of a final field, so each call returns the same value
     * with no work beyond the field access.
     */
    public static final long getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Returns the same value as getMainScreenCardColor and getDialogBackgroundColor.
     */
    public static final long getCardGray() {
        return cardGray;
    }

    /**
     * Equal to getModeIconGreen.
     */
    public static final long getConnectedGreen() {
        return connectedGreen;
    }

    /**
     * Equal to getRulesCardIconYellow.
     */
    public static final long getConnectingYellow() {
        return connectingYellow;
    }

    public static final long getDialogBackgroundColor() {
        return dialogBackgroundColor;
    }

    /**
     * Its value is unique in this class.
     */
    public static final long getDisconnectedRed() {
        return disconnectedRed;
    }

    public static final long getIconGray() {
        return iconGray;
    }

    /**
     * Equal to getSystemBlue, getModeCardBlue and getRulesCardBlockAdsBlue.
     */
    public static final long getIconsBlue() {
        return iconsBlue;
    }

    /**
     * Distinct from the shared blue returned by getSystemBlue and getIconsBlue.
     */
    public static final long getLocationBlue() {
        return locationBlue;
    }

    public static final long getMainScreenCardColor() {
        return mainScreenCardColor;
    }

    public static final long getModeCardBlue() {
        return modeCardBlue;
    }

    public static final long getModeIconGreen() {
        return modeIconGreen;
    }

    public static final long getNetworkOrange() {
        return networkOrange;
    }

    /**
     * Equal to getUnselectedRulesCardColor.
     */
    public static final long getNetworkSegmentColor() {
        return networkSegmentColor;
    }

    /**
     * Equal to getBackgroundColor.
     */
    public static final long getRulesCardBlack() {
        return rulesCardBlack;
    }

    public static final long getRulesCardBlockAdsBlue() {
        return rulesCardBlockAdsBlue;
    }

    public static final long getRulesCardDarkOrange() {
        return rulesCardDarkOrange;
    }

    public static final long getRulesCardDarkRed() {
        return rulesCardDarkRed;
    }

    public static final long getRulesCardDarkYellow() {
        return rulesCardDarkYellow;
    }

    public static final long getRulesCardGoogleBlue() {
        return rulesCardGoogleBlue;
    }

    public static final long getRulesCardIconYellow() {
        return rulesCardIconYellow;
    }

    public static final long getRulesCardInstagramViolet() {
        return rulesCardInstagramViolet;
    }

    public static final long getRulesCardLavander() {
        return rulesCardLavander;
    }

    public static final long getRulesCardLightBlack() {
        return rulesCardLightBlack;
    }

    public static final long getRulesCardLinkedInDarkBlue() {
        return rulesCardLinkedInDarkBlue;
    }

    public static final long getRulesCardNetflixRed() {
        return rulesCardNetflixRed;
    }

    public static final long getRulesCardOceanBlue() {
        return rulesCardOceanBlue;
    }

    public static final long getRulesCardPink() {
        return rulesCardPink;
    }

    public static final long getRulesCardPornHubYellow() {
        return rulesCardPornHubYellow;
    }

    public static final long getRulesCardRedditOrange() {
        return rulesCardRedditOrange;
    }

    public static final long getRulesCardSkyBlue() {
        return rulesCardSkyBlue;
    }

    public static final long getRulesCardUserDomainBlue() {
        return rulesCardUserDomainBlue;
    }

    public static final long getRulesCardWhatsappGreen() {
        return rulesCardWhatsappGreen;
    }

    public static final long getRulesCardYouTubeRed() {
        return rulesCardYouTubeRed;
    }

    /**
     * Its literal is unique in the class, so it differs from getSubtitlesColor and getTextGray.
     */
    public static final long getSearchBarHintColor() {
        return searchBarHintColor;
    }

    public static final long getSubtitlesColor() {
        return subtitlesColor;
    }

    public static final long getSystemBlue() {
        return systemBlue;
    }

    public static final long getTextGray() {
        return textGray;
    }

    public static final long getTitleColor() {
        return titleColor;
    }

    /**
     * Equal to getNetworkSegmentColor. Like every colour here, it has no setter, since each field
     * is private and final.
     */
    public static final long getUnselectedRulesCardColor() {
        return unselectedRulesCardColor;
    }
}
