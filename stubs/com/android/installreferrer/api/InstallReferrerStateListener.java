// Stands in for the Install Referrer library's InstallReferrerStateListener: reportResult is told how setting up
// the connection ended (0 OK, 1 SERVICE_UNAVAILABLE, 2 FEATURE_NOT_SUPPORTED, 3 DEVELOPER_ERROR, 4 PERMISSION_ERROR).
package com.android.installreferrer.api;

public interface InstallReferrerStateListener {
    void reportResult(int responseCode);
}
