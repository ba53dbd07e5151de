package o3;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;

import app.billing.MultiTypeCallbacks;

/**
 * Told once of the games that OneOnOneGame's query finds stale (last accessed ten minutes ago or
 * earlier): each of them is removed from the database, and a failed removal is logged.
 */
public final class SnapshotListener implements ValueEventListener {
    @Override
    public void onDataChange(DataSnapshot snapshot) {
        for (DataSnapshot game : snapshot.getChildren()) {
            // Writing null deletes the child. Each removal runs on its own, so one failure does
            // not stop the others.
            game.getRef().setValue(null).addOnFailureListener(new MultiTypeCallbacks(26));
        }
    }
}
