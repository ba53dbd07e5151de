/*
 * Value type for an account's email, name and photo URL, with equality, hashing and a text form
 * all built from the three fields.
 */
package app.game2;

import app.lang.KotlinChecks;
import app.logging.Logger;

public final class EncryptedAccount {
    public final String email;
    public final String name;
    public final String photoUrl;

    public EncryptedAccount(String email, String name, String imageUrl) {
        this.email = email;
        this.name = name;
        this.photoUrl = imageUrl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EncryptedAccount)) {
            return false;
        }
        EncryptedAccount user = (EncryptedAccount) other;
        // Fields are compared in the order email, name, photo URL with null-aware equality, and
        // the first difference returns false.
        if (!KotlinChecks.areEqual(this.email, user.email)) {
            return false;
        }
        if (!KotlinChecks.areEqual(this.name, user.name)) {
            return false;
        }
        if (!KotlinChecks.areEqual(this.photoUrl, user.photoUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as 961*h(email) + 31*h(name) + h(photoUrl) in int arithmetic,
        // wrapping on overflow; hashes 1, 2 and 3 give 961 + 62 + 3 = 1026. hashCode is called on
        // each field directly, so all three must be non-null here.
        int result = this.email.hashCode() * 31;
        int combined = (this.name.hashCode() + result) * 31;
        return this.photoUrl.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return Logger.appendAndBuild(new StringBuilder("EncryptedAccount(email=").append(this.email).append(", name=").append(this.name).append(", photo_url="), this.photoUrl, ")");
    }
}
