/*
 * Runs one of two setup actions once an activity's context becomes available, chosen by the
 * integer kind fixed at construction. Kind 0 casts the activity to Hilt_MainActivity and triggers
 * its injection. Any other kind prepares the AppCompat delegate from the activity's saved state.
 */
package com.v2.talsatec;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

public final class ActivityInjector implements OnContextAvailableListener {
    public final int kind;
    public final ComponentActivity activity;

    public ActivityInjector(ComponentActivity componentActivity, int kind) {
        this.kind = kind;
        this.activity = componentActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Any kind other than 0 reaches the default branch, so the activity must then be an
        // AppCompatActivity or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                ((Hilt_MainActivity) activity).inject();
                return;
            default: {
                // Prepares the activity's delegate and consumes its saved state entry.
                AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
                androidx.appcompat.app.AppCompatDelegate delegate = appCompatActivity.getDelegate();
                delegate.installViewFactory();
                // Consuming removes the entry from the registry, so a later call with the same key
                // returns null.
                android.os.Bundle savedState = appCompatActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                delegate.onCreate(savedState);
                return;
            }
        }
    }
}
