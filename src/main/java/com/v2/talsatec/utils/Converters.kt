package com.v2.talsatec.utils

import androidx.room.TypeConverter

class Converters {

    @TypeConverter
    fun fromArrayToString(array: Array<String>): String {
        return array.joinToString(",")  // Convert array to a comma-separated string
    }

    @TypeConverter
    fun fromStringToArray(value: String): Array<String> {
        // An empty string gives a one-element array holding "", and any element containing a comma
        // is split apart.
        return value.split(",").toTypedArray()  // Convert string back to array
    }
}
