package qualifiers;

// Stands in for firebase-common's qualifier annotation com.google.firebase.annotations.concurrent.Blocking.
public @interface BlockingQualifier {
}
