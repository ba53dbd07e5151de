package Z2;

// Stands in for Firebase Realtime Database's core.utilities.Validation.validatePathString.
public final class PathValidator {
    private PathValidator() {
    }

    public static void validateKey(String path) {
        dbutil.PathValidator.validate(path);
    }
}
