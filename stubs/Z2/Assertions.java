package Z2;

// Stands in for Firebase Realtime Database's core.utilities.Utilities.hardAssert.
public final class Assertions {
    private Assertions() {
    }

    public static void assertWithMessage(String message, boolean condition) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }

    public static void assertTrue(boolean condition) {
        assertWithMessage("", condition);
    }
}
