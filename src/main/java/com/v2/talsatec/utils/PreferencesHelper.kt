/*
 * Stores one onboarding-completed flag in a private preferences file; isOnboardingCompleted reads
 * false until setOnboardingCompleted has written a value.
 */
package com.v2.talsatec.utils

import android.content.Context
import android.content.SharedPreferences

class PreferencesHelper(context: Context) {

    private val sharedPreferences: SharedPreferences = context.getSharedPreferences("TALSATEC_SHARED_PREF", Context.MODE_PRIVATE)

    fun isOnboardingCompleted(): Boolean {
        return sharedPreferences.getBoolean("PREF_ONBOARDING_COMPLETED", false)
    }

    fun setOnboardingCompleted(completed: Boolean) {
        sharedPreferences.edit().putBoolean("PREF_ONBOARDING_COMPLETED", completed).apply()
    }
}
