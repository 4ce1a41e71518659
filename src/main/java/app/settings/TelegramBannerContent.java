/*
 * A singleton composable lambda that draws the settings screen's Telegram banner using the empty
 * Modifier.
 */
package app.settings;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.v2.talsatec.ui.composables.settingsScreen.SettingsScreenTelegramBannerKt;

public final class TelegramBannerContent implements Function2 {
    public static final TelegramBannerContent INSTANCE = new TelegramBannerContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The masked flags equal 2 only when inputs are unchanged, which lets a skipping composer
        // skip the group.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A default mask of 0 means no argument falls back to a default.
            SettingsScreenTelegramBannerKt.SettingsScreenTelegramBanner(Modifier.Companion, composer, 6, 0);
        }
        return Unit.INSTANCE;
    }
}
