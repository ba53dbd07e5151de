// Stands in for Firebase Realtime Database's core.ValueEventRegistration as app/game/JoinGameCallbacks names it.
package dbcore;

import com.google.firebase.database.ValueEventListener;

import W2.DbRepo;
import W2.EventRegistration;
import b3.QueryDescriptor;

public class ValueRegistration extends EventRegistration {
    public ValueRegistration(DbRepo repo, ValueEventListener listener, QueryDescriptor spec) {
        super(repo, listener, spec);
    }
}
