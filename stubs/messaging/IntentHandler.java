// Stands in for a firebase-messaging intent receiver (app/dispatch/TaskRunner kind 18).
package messaging;

import android.content.Intent;

public interface IntentHandler {
    void handle(Intent intent);
}
