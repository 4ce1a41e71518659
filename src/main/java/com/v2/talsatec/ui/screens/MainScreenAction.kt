/*
 * Writes a fixed Boolean into a shared Compose state when invoked, with the value picked by an
 * integer type, so one class can serve as the open or close callback for sheets and dialogs. For
 * example, type 7 writes false and type 11 writes true.
 */
package com.v2.talsatec.ui.screens

import androidx.compose.runtime.MutableState

class MainScreenAction(
    private val target: MutableState<Boolean>,
    private val type: Int
) : () -> Unit {
    override operator fun invoke() {
        // Types 8, 11 to 15, 19, 22 and any number not listed write true, so type 25 writes true.
        // Every other listed type writes false.
        when (type) {
            0 -> target.value = false
            1 -> target.value = false
            2 -> target.value = false
            8 -> target.value = true
            3 -> target.value = false
            4 -> target.value = false
            5 -> target.value = false
            6 -> target.value = false
            7 -> target.value = false
            9 -> target.value = false
            10 -> target.value = false
            16 -> target.value = false
            17 -> target.value = false
            21 -> target.value = false
            23 -> target.value = false
            24 -> target.value = false
            11 -> target.value = true
            12 -> target.value = true
            13 -> target.value = true
            14 -> target.value = true
            15 -> target.value = true
            19 -> target.value = true
            22 -> target.value = true
            18 -> target.value = false
            20 -> target.value = false
            else -> target.value = true
        }
    }
}
