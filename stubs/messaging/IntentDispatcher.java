// Stands in for firebase-messaging's intent service dispatch (finishes an Intent once its task completes).
package messaging;

import android.content.Intent;

public interface IntentDispatcher {
    void dispatch(Intent intent);
}
