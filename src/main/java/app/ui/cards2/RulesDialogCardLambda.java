/*
 * Captures every argument of one RulesDialogCard call so the call can be replayed later with
 * whatever Composer is supplied. invoke forwards the stored values unchanged, except that it sets
 * the lowest bit of changed and passes the result through updateChangedFlags. changedDefault is
 * passed as it is, and the flags argument is ignored.
 */
package app.ui.cards2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import com.v2.talsatec.ui.composables.rulesBottomSheet.RulesDialogCardKt;

public final class RulesDialogCardLambda implements Function2 {
    public final Modifier modifier;
    public final Painter icon;
    public final String title;
    public final String subtitle;
    public final long color;
    public final boolean checked;
    public final boolean enabled;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final String description;
    public final int changed;
    public final int changedDefault;

    public RulesDialogCardLambda(Modifier modifier, Painter icon, String title, String subtitle, long color, boolean checked, boolean enabled, Function0 onPrimary, Function0 onSecondary, String description, int changed, int changedDefault) {
        this.modifier = modifier;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.color = color;
        this.checked = checked;
        this.enabled = enabled;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.description = description;
        // Bitmask of the caller's changed flags, normalized in invoke before use.
        this.changed = changed;
        // Bitmask passed straight through as the call's last argument.
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // OR-ing 1 sets bit 0 of the mask, so for example changed 6 is sent as
        // updateChangedFlags(7).
        RulesDialogCardKt.RulesDialogCard(this.modifier, this.icon, this.title, this.subtitle, this.color, this.checked, this.enabled, this.onPrimary, this.onSecondary, this.description, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
        return Unit.INSTANCE;
    }
}
