package settings;

// Stands in for the FirebaseApp that Firebase Auth's FirebaseAuth keeps (its field a).
public class AuthSettings {
}
