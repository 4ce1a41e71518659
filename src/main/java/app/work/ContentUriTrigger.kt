/*
 * Holds a content Uri with a descendants flag; two triggers are equal only if both are of exactly
 * this class and have equal Uris and flags.
 */
package app.work

import android.net.Uri

class ContentUriTrigger(
    @JvmField
    val forDescendants: Boolean,
    @JvmField
    val uri: Uri
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (ContentUriTrigger::class.java != other?.javaClass) {
            return false
        }
        other as ContentUriTrigger
        if (uri != other.uri) {
            return false
        }
        return forDescendants == other.forDescendants
    }

    override fun hashCode(): Int {
        // For example, a Uri hash of 10 gives 310, and adding the Boolean hash of 1231 for true
        // makes 1541.
        val uriHash = uri.hashCode() * 31
        return forDescendants.hashCode() + uriHash
    }
}
