// Stands in for Google Play services' Api.ClientKey (under the code's name): the key an Api is registered under.
package com.google.android.gms.common.api;

public class h {
}
