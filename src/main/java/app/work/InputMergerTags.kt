/*
 * Keeps the InputMerger log tag, built once by Logger.tagWithPrefix.
 */
package app.work

import androidx.work.Logger

object InputMergerTags {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("InputMerger")
}
