// Stands in for Play Core's app-update context module: the context the update manager is made with. The int is the
// kind of the merged class; it is not used.
package modules;

import android.content.Context;

public class ContextModule {
    public final Context context;

    public ContextModule(Context context, int kind) {
        this.context = context;
    }
}
