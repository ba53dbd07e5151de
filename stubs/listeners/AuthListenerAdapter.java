// Stands in for the Realtime Database's id-token listener on FirebaseAuth, which would pass token changes to the
// database's listener on its executor. No token ever changes here.
package listeners;

import java.util.concurrent.ScheduledThreadPoolExecutor;

import requests.RequestConfig;

public class AuthListenerAdapter {
    public AuthListenerAdapter(ScheduledThreadPoolExecutor executor, RequestConfig listener) {
    }
}
