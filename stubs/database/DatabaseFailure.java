package database;

// Stands in for Firebase Realtime Database's DatabaseException.
public class DatabaseFailure extends RuntimeException {
    public DatabaseFailure(String message) {
        super(message);
    }
}
