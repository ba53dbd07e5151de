package com.google.firebase.database;

// Stands in for Firebase Realtime Database's ValueEventListener: told the whole value at a query's path, first
// when it is added, then after every write that changes it. The in-memory database denies no read, so the real
// interface's onCancelled has no use here.
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);
}
