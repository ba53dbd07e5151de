/*
 * Pairs a content URI with a flag for whether its descendants also trigger. Instances are equal
 * when both fields match, and hashCode mixes the same two fields.
 */
package app.work

import android.net.Uri

class ContentUriTrigger(val uri: Uri, val isTriggerForDescendants: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so a subclass instance never equals this one.
        if (javaClass != other?.javaClass) return false
        other as ContentUriTrigger
        if (uri != other.uri) return false
        return isTriggerForDescendants == other.isTriggerForDescendants
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        result = 31 * result + isTriggerForDescendants.hashCode()
        return result
    }
}
