package dbutil;

// Stands in for Firebase Realtime Database's core.utilities.Utilities.hardAssert(boolean).
public final class Assertions {
    private Assertions() {
    }

    public static void check(boolean condition) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: ");
        }
    }
}
