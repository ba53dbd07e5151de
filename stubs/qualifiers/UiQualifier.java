package qualifiers;

// Stands in for firebase-common's qualifier annotation com.google.firebase.annotations.concurrent.UiThread.
public @interface UiQualifier {
}
