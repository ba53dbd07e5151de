package B;

// Stands in for firebase-messaging's token Store, the type of FirebaseMessaging.k; nothing uses it here.
public class k_2 {
}
