package requests;

// Stands in for the Realtime Database's TokenProvider.TokenChangeListener.
public interface RequestConfig {
}
