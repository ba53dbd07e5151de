// Stands in for firebase-common's GlobalLibraryVersionRegistrar (as app/billing/MultiTypeCallbacks and
// UserAgentBuilder use it): the process-wide set of registered library versions.
package app.billing;

import java.util.HashSet;

public final class HeartBeatStore {
    public static volatile HeartBeatStore instance;
    public final int kind;
    public final HashSet heartBeats = new HashSet();

    public HeartBeatStore(int kind) {
        this.kind = kind;
    }
}
