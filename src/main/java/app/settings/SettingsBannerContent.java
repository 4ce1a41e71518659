/*
 * A stateless singleton composable lambda that draws the settings screen banner with the empty
 * Modifier.
 */
package app.settings;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.v2.talsatec.ui.composables.settingsScreen.SettingsScreenBannerKt;

public final class SettingsBannerContent implements Function2 {
    public static final SettingsBannerContent INSTANCE = new SettingsBannerContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The masked change flags equal 2 when no input changed, and in that case a skipping
        // composer jumps past the group.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The final mask 2 marks the second argument as defaulted, so the callee uses its own
            // default instead of the null.
            SettingsScreenBannerKt.SettingsScreenBanner(Modifier.Companion, null, composer, 6, 2);
        }
        return Unit.INSTANCE;
    }
}
