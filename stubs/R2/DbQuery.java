// Stands in for Firebase Realtime Database's Query: a path of the in-memory database with its ordering and bounds,
// which value listeners are added to and removed from.
package R2;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;

import W2.DbPath;
import W2.DbRepo;
import W2.EventRegistration;
import b3.QueryDescriptor;
import b3.QueryOptions;

public class DbQuery {
    public DbRepo repo;
    public DbPath path;
    public QueryOptions params = new QueryOptions();
    public boolean orderBySet;

    public void addRegistration(EventRegistration registration) {
        repo.register(registration);
    }

    // Firebase's addListenerForSingleValueEvent: the listener gets the current value once, then is removed.
    public void addSingleListener(final ValueEventListener listener) {
        addRegistration(new EventRegistration(repo, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                removeListener(this);
                listener.onDataChange(snapshot);
            }
        }, new QueryDescriptor(path, params)));
    }

    // Firebase's removeEventListener.
    public void removeListener(ValueEventListener listener) {
        repo.unregister(listener, path);
    }
}
