/*
 * Builds a mailto: send intent with the app's name as subject and no recipient, wraps it in a
 * chooser, and starts it.
 */
package com.v2.talsatec.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.v2.talsatec.R

/**
 * Opens a mail app for "Contact us". The chooser keeps a device without a mail app from throwing
 * ActivityNotFoundException.
 */
fun launchEmailIntent(context: Context) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
        putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
    }
    val chooser = Intent.createChooser(intent, "Contact us")
    // NEW_TASK lets the start work from a context that is not an activity.
    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(chooser)
}
