package inject;

// Stands in for firebase-components' com.google.firebase.inject.Provider.
public interface ValueProvider {
    Object get();
}
