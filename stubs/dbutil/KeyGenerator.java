// Stands in for Firebase Realtime Database's core.utilities.PushIdGenerator: the state behind push keys, which
// app/game/JoinGameCallbacks builds itself (time of the last key and its 12 random base-64 digits).
package dbutil;

import java.util.Random;

public final class KeyGenerator {
    public static final Random random = new Random();
    public static long lastTimestamp;
    public static final int[] lastRandChars = new int[12];

    private KeyGenerator() {
    }
}
