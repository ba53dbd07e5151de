package dberrors;

import database.DatabaseFailure;

// Stands in for Firebase Realtime Database's DatabaseException as app/hexagon/LevelParser names it.
public class NodeException extends DatabaseFailure {
    public NodeException(String message) {
        super(message);
    }
}
