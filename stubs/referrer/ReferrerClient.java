// Stands in for the Install Referrer library's client: its state (0 disconnected, 1 connecting, 2 connected,
// 3 closed), the referrer service and connection once bound, and the application context. There is no Play Store
// here, so no service is ever bound.
package referrer;

import android.content.Context;

import connection.ReferrerConnection;

public class ReferrerClient {
    public int state;
    public Object service;
    public ReferrerConnection connection;
    public final Object context;

    public ReferrerClient(Context context) {
        this.context = context.getApplicationContext();
    }
}
