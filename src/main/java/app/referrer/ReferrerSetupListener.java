package app.referrer;

import android.util.Log;

import com.android.installreferrer.api.InstallReferrerStateListener;

import referrer.ReferrerClient;
import xyz.fenrelia.hexagon.WelcomeSlider;

/**
 * WelcomeSlider's install-referrer listener: told how connecting to the install-referrer service
 * ended. The code is only logged: the referrer itself (the WelcomeSlider.referrerCode sent with the
 * login) would be read from the connected service, which ReferrerClient does not offer.
 */
public final class ReferrerSetupListener implements InstallReferrerStateListener {
    /** The first argument is the kind number the caller passes; it selects nothing here. */
    public ReferrerSetupListener(int kind, ReferrerClient client, WelcomeSlider slider) {
    }

    @Override
    public void reportResult(int responseCode) {
        // Code 0 means the connection succeeded. Whatever the code, nothing else is done with it,
        // and the constructor's arguments are not kept.
        Log.i("HexagonGame", "Install referrer setup finished: " + responseCode);
    }
}
