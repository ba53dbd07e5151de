/*
 * Holds an opponent's identity (email, name and picture URL) together with mutable match state.
 * equals and hashCode use only the three identity strings. Two Opponents that differ in ready
 * flag, rank, wins, mute state or entries therefore compare equal and hash alike. toString prints
 * the same three fields.
 */
package app.game;

import java.util.ArrayList;

import app.logging.Logger;

import app.lang.KotlinChecks;

public final class Opponent {
    public final String email;
    public final String name;
    public final String pictureURL;
    public boolean isReady;
    public int rank;
    public int wins;
    public boolean isMuted;
    public long lastSeenMillis;
    /**
     * Created empty in the constructor; the field is final, so the list is never replaced, only
     * changed.
     */
    public final ArrayList entries;

    public Opponent(String email, String name, String pictureURL) {
        this.email = email;
        this.name = name;
        this.pictureURL = pictureURL;
        this.entries = new ArrayList<>();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Opponent)) {
            return false;
        }
        Opponent other = (Opponent) obj;
        String email = other.email;
        if (!KotlinChecks.areEqual(this.email, email)) {
            return false;
        }
        if (!KotlinChecks.areEqual(this.name, other.name)) {
            return false;
        }
        if (!KotlinChecks.areEqual(this.pictureURL, other.pictureURL)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard multiply-by-31 hash over email, name and pictureURL in that order; each field
        // must be non-null here because hashCode is called on it directly.
        int result = this.email.hashCode() * 31;
        int result1 = (this.name.hashCode() + result) * 31;
        return this.pictureURL.hashCode() + result1;
    }

    @Override
    public final String toString() {
        return Logger.appendAndClose(new StringBuilder("Opponent(email=").append(this.email).append(", name=").append(this.name).append(", pictureURL="), this.pictureURL, ")");
    }

}
