package events;

// Stands in for the listener that events.EventNotifier tells of a start, end, cancel, pause or resume.
public interface EventObserver {
    void onStart(EventSubject subject);

    void onEnd(EventSubject subject);

    void onCancel(EventSubject subject);

    void onPause();

    void onResume();
}
