// Stands in for firebase-common's ExecutorsRegistrar: its shared executors, made on first use (a background,
// b lightweight, c blocking).
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;

import components.LazyRef;

public final class ExecutorsRegistrar {
    public static final LazyRef a = new LazyRef(() -> Executors.newScheduledThreadPool(4));
    public static final LazyRef b = new LazyRef(() -> Executors.newScheduledThreadPool(2));
    public static final LazyRef c = new LazyRef(() -> Executors.newScheduledThreadPool(0));

    private ExecutorsRegistrar() {
    }
}
