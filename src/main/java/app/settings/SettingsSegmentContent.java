/*
 * A singleton composable lambda that draws one settings row with the messages_2 icon and the
 * "Contact us" label.
 */
package app.settings;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.v2.talsatec.R;
import com.v2.talsatec.ui.composables.settingsScreen.SettingsScreenSegmentKt;

public final class SettingsSegmentContent implements Function2 {
    public static final SettingsSegmentContent INSTANCE = new SettingsSegmentContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When nothing changed and the composer is skipping, the group is skipped rather than
        // redrawn.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The painter is loaded through the composer on each run; the default mask 32 marks
            // the sixth argument, the null, as defaulted.
            SettingsScreenSegmentKt.SettingsScreenSegment(Modifier.Companion, true, false, PainterResources_androidKt.painterResource(R.drawable.messages_2, composer, 0), "Contact us", null, composer, 29110, 32);
        }
        return Unit.INSTANCE;
    }
}
