// Stands in for Firebase Realtime Database's core.ValueEventRegistration: a value listener on a query of a repo.
package W2;

import com.google.firebase.database.ValueEventListener;

import b3.QueryDescriptor;

public class EventRegistration {
    final DbRepo repo;
    final ValueEventListener listener;
    final QueryDescriptor spec;
    // What the listener was last told, so that it hears only of changes.
    boolean told;
    Object lastValue;

    public EventRegistration(DbRepo repo, ValueEventListener listener, QueryDescriptor spec) {
        this.repo = repo;
        this.listener = listener;
        this.spec = spec;
    }
}
