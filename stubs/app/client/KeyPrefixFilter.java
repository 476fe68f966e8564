// Stand-in for Voyager ScreenModelStore's key filter lambda (kind 1: the map entry's key starts with the screen key).
package app.client;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class KeyPrefixFilter implements Function1<Object, Object> {
    public final String key;

    public KeyPrefixFilter(String key, int kind) {
        this.key = key;
    }

    @Override
    public Object invoke(Object entry) {
        return ((String) ((Map.Entry) entry).getKey()).startsWith(key);
    }
}
