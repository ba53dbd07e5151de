package core;

// Stands in for Firebase Auth's InternalAuthProvider, the view of FirebaseAuth that other Firebase parts get.
public interface AuthProvider {
}
