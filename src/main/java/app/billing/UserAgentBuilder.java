/*
 * Builds a user-agent string from library name/version pairs, formatted once at construction, plus
 * the entries read from a shared HeartBeatStore on each call to getUserAgent.
 */
package app.billing;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class UserAgentBuilder {
    public final HeartBeatStore heartBeatStore;
    public final String libraryVersions;

    public UserAgentBuilder(Set<LibraryVersion> libraryVersions, HeartBeatStore heartBeatStore) {
        this.libraryVersions = formatLibraryVersions(libraryVersions);
        this.heartBeatStore = heartBeatStore;
    }

    /**
     * Joins entries as name/version separated by single spaces, with no trailing space, in the
     * set's iteration order.
     */
    public static String formatLibraryVersions(Set<LibraryVersion> libraryVersions) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> iterator = libraryVersions.iterator();
        while (iterator.hasNext()) {
            LibraryVersion libraryVersion = iterator.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String getUserAgent() {
        Set unmodifiableSet;
        HeartBeatStore heartBeatStore = this.heartBeatStore;
        // The heart-beat set is wrapped while its own lock is held. The wrapper is a view, so it
        // reflects the live set.
        synchronized ((HashSet) heartBeatStore.heartBeats) {
            unmodifiableSet = Collections.unmodifiableSet((HashSet) heartBeatStore.heartBeats);
        }
        // With no heart beats the precomputed library string is returned alone. Otherwise the
        // heart beats are formatted the same way and appended after one space: "a/1" with {h/2}
        // gives "a/1 h/2".
        if (unmodifiableSet.isEmpty()) {
            return this.libraryVersions;
        }
        HeartBeatStore heartBeatStore2 = this.heartBeatStore;
        Set set;
        synchronized ((HashSet) heartBeatStore2.heartBeats) {
            set = Collections.unmodifiableSet((HashSet) heartBeatStore2.heartBeats);
        }
        return this.libraryVersions + ' ' + formatLibraryVersions(set);
    }
}
