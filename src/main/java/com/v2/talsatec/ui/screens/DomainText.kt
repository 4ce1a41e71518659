/*
 * Passes the string on, with every other Text parameter left at its default.
 */
package com.v2.talsatec.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * A plain Text that Java can call: material3's Text takes inline-class parameters, so its JVM
 * name is mangled. DomainTextContent draws the add-domain dialog's texts through it.
 */
@Composable
fun DomainText(text: String) {
    Text(text = text)
}
