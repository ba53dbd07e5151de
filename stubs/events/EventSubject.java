package events;

// Stands in for what an events.EventObserver is told about (a transition, in androidx.transition's shape).
public interface EventSubject {
}
