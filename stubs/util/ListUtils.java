// Adapter for OkHttp's MediaType.get(String) (renamed util.ListUtils.parseMediaType).
package util;

import okhttp3.MediaType;

public final class ListUtils {
    public static MediaType parseMediaType(String s) {
        return MediaType.get(s);
    }
}
