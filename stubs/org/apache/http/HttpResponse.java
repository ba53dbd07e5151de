// Stand-in for Apache HttpCore (org.apache.http, on Android the optional legacy library), which the
// JVM host lacks: Volley's BaseHttpStack names these types in its deprecated HttpStack bridge, and the
// JVM verifier loads them with HurlStack. Only the types: nothing here runs, as Volley's BasicNetwork
// calls the BaseHttpStack path that does not use them.
package org.apache.http;

public interface HttpResponse {
}
