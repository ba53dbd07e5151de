// Lottie's Utils.dpScale() under the name app/hexagon/LevelParser's chart statics give it.
package units;

import com.airbnb.lottie.utils.Utils;

public final class UnitScale {
    private UnitScale() {
    }

    public static float defaultScale() {
        // Forwards unchanged; the value comes from Lottie, not from any context passed in here.
        return Utils.dpScale();
    }
}
