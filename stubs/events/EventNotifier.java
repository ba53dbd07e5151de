package events;

// Stands in for a library's "notify each listener" callback (app/billing/MultiTypeCallbacks.dispatchEvent; the shape
// of androidx.transition's TransitionNotification).
public interface EventNotifier {
    void dispatchEvent(EventObserver observer, EventSubject subject);
}
