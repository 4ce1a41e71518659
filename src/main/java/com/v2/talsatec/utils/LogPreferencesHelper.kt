package com.v2.talsatec.utils

import android.content.Context
import android.content.SharedPreferences

class LogPreferencesHelper(context: Context) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("TALSATEC_LOGS_SHARED_PREF", Context.MODE_PRIVATE)

    // Stores the timestamp for a specific log identifier
    fun setLogTimestamp(logKey: String, timestamp: String) {
        sharedPreferences.edit().putString(logKey, timestamp).apply()
    }

    // Retrieves the timestamp for a specific log identifier
    fun getLogTimestamp(logKey: String): String? {
        // Null when no timestamp was stored.
        return sharedPreferences.getString(logKey, null)
    }

    // Clears all stored log timestamps
    fun clearLogTimestamps() {
        // This clears only the log preferences file; the onboarding flag lives in another file and
        // is kept.
        sharedPreferences.edit().clear().apply()
    }
}
