/*
 * Runs one of two actions against the stored Context when invoked: kind 0 hands the Context to
 * launchEmailIntent, and any other kind starts an ACTION_VIEW intent for a fixed link. Both paths
 * return Unit, so the result carries nothing.
 */
package com.v2.talsatec.ui.screens;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.v2.talsatec.utils.EmailIntentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextSupplier implements Function0 {
    public final int kind;
    public final Context context;

    /**
     * kind is not checked; any value other than 0 selects the link.
     */
    public ContextSupplier(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The settings screen's "Contact us".
                EmailIntentKt.launchEmailIntent(this.context);
                return Unit.INSTANCE;
            default:
                // The Telegram banner's link, handed to whichever app opens it.
                this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_channel")));
                return Unit.INSTANCE;
        }
    }
}
