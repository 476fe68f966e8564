// Stand-in for Firebase's datatransport registrar factories (no transport backend in this build).
package com.google.firebase.datatransport;

import com.google.firebase.components.ComponentContainer;

public final class TransportRegistrar {
    public static Object b(ComponentContainer container) {
        throw new UnsupportedOperationException("no datatransport backend");
    }

    public static Object c(ComponentContainer container) {
        throw new UnsupportedOperationException("no datatransport backend");
    }
}
