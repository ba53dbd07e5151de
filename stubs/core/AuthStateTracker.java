// Stands in for Firebase Auth's token refresh tracker: how many id-token listeners there are, whether the app is in
// the background, and the timer that refreshes the token.
package core;

import settings.AuthSettings;

public class AuthStateTracker {
    public int listenerCount;
    public boolean inBackground;
    public final TokenRefreshTimer refreshTimer = new TokenRefreshTimer();

    public AuthStateTracker(AuthSettings settings) {
    }
}
