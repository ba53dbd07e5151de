package J3;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** The code's name for kotlin.collections.MapsKt (mapOf); forwards to it. */
public final class MapFactory {

    private MapFactory() {
    }

    /** mapOf(Pair...). */
    public static Map mapOf(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
