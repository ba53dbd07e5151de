package random;

import kotlin.random.Random;

/** The code's name for kotlin.random.Random's default instance: both fields are Random.Default. */
public final class RandomSource {

    public static final Random DEFAULT = Random.Default;

    /**
     * The same instance as DEFAULT, which is Random.Default, not a new generator.
     */
    public static final Random random = DEFAULT;

    private RandomSource() {
    }
}
