/*
 * A singleton composable lambda that draws the settings screen top bar, giving it a navigation
 * controller built from the composition's Android context.
 */
package app.settings;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.v2.talsatec.ui.composables.settingsScreen.SettingsScreenTopBarKt;

import androidx.navigation.NavHostController;
import android.content.Context;

public final class TopBarContent implements Function2 {
    public static final TopBarContent INSTANCE = new TopBarContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Unchanged inputs with a skipping composer skip the whole group, so no controller is
        // built.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The context is read from LocalContext, and a new NavHostController is constructed on
            // every run of this lambda, not kept between recompositions.
            SettingsScreenTopBarKt.SettingsScreenTopBar(Modifier.Companion, new NavHostController((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())), composer, 70, 0);
        }
        return Unit.INSTANCE;
    }
}
