package validation;

// Stands in for Firebase Realtime Database's core.utilities.Utilities.hardAssert(boolean, String).
public final class Assertions {
    private Assertions() {
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }
}
