// Stands in for Play Billing's BillingResult: the response code of a billing call (0 OK, 1 USER_CANCELED,
// 8 ITEM_NOT_OWNED, -1 SERVICE_DISCONNECTED). It is also the BillingStatus and BillingResponse the code reads.
package com.android.billingclient.api;

import payments.BillingResponse;

public class BillingResult extends BillingResponse {
    public BillingResult(int responseCode) {
        super(responseCode);
    }
}
