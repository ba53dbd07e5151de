package common;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** The code's name for kotlin.collections.MapsKt (mapOf); forwards to it. */
public final class MapExt {

    private MapExt() {
    }

    /** mapOf(Pair...). */
    public static Map mapOf(Pair[] pairs) {
        // On a duplicate key the later pair wins, and iteration keeps pair order.
        return MapsKt.mapOf(pairs);
    }
}
