// Stands in for Firebase Realtime Database's DatabaseException as app/hexagon/LevelParser names it.
package dberrors;

import database.DatabaseFailure;

public class NodeException extends DatabaseFailure {
    public NodeException(String message) {
        super(message);
    }
}
