// Stands in for firebase-datatransport's TransportRegistrar: its three TransportFactory components. Nothing is sent
// through Google's transport runtime here, so there is no factory to give.
package com.google.firebase.datatransport;

import inject.DependencyContainer;

public final class TransportRegistrar {
    private TransportRegistrar() {
    }

    public static Object a(DependencyContainer container) {
        return null;
    }

    public static Object b(DependencyContainer container) {
        return null;
    }

    public static Object c(DependencyContainer container) {
        return null;
    }
}
