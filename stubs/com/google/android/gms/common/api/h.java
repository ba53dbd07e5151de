// Stands in for Google Play services' Api.ClientKey (obfuscated name): the key an Api is registered under.
package com.google.android.gms.common.api;

public class h {
}
