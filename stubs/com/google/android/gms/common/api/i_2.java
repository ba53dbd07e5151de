// Stands in for Google Play services' Api (under the code's name): a named API with its client builder and key.
package com.google.android.gms.common.api;

import G1.b_2;

public class i_2 {
    public final String name;
    public final b_2 builder;
    public final h key;

    public i_2(String name, b_2 builder, h key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }
}
