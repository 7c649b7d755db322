package com.google.android.gms.common.internal;

/** Stand-in for Play services' Preconditions; {@code f} is checkNotNull. */
public class b_2 {

    public static <T> T f(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
