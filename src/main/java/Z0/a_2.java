package Z0;

import android.view.View;

/** The code's obfuscated name for LevelParser.findChildViewById (see app.levels.LevelParser). */
public abstract class a_2 extends app.levels.LevelParser {

    public static View n(View view, int id) {
        return findChildViewById(view, id);
    }
}
