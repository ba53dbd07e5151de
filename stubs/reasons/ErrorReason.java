package reasons;

// Stands in for datatransport's LogEventDropped.Reason (the code records only this one).
public enum ErrorReason {
    INVALID_PAYLOD
}
