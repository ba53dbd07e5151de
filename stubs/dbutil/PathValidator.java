// Stands in for Firebase Realtime Database's core.utilities.Validation.validateRootPathString.
package dbutil;

import database.DatabaseFailure;

public final class PathValidator {
    private PathValidator() {
    }

    /**
     * Unlike Firebase, a leading ".info" is not exempted from this check.
     */
    public static void validate(String path) {
        if (path.matches(".*[.#$\\[\\]].*")) {
            throw new DatabaseFailure("Invalid Firebase Database path: " + path
                    + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
        }
    }
}
