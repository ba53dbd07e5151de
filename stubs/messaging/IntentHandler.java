package messaging;

import android.content.Intent;

// Stands in for a firebase-messaging intent receiver (app/dispatch/TaskRunner kind 18).
public interface IntentHandler {
    void handle(Intent intent);
}
