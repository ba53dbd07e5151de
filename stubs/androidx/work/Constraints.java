// Stands in for WorkManager's Constraints: the content URIs whose changes trigger the work.
package androidx.work;

import java.util.LinkedHashSet;
import java.util.Set;

public class Constraints {
    public final Set contentUriTriggers = new LinkedHashSet();
}
