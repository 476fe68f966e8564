// Adapter for kotlin.io.FilesKt (named files.FileUtils; copyRecursively with its default arguments).
package files;

import java.io.File;
import kotlin.io.FilesKt;

public final class FileUtils {
    public static boolean deleteRecursively(File file) {
        return FilesKt.deleteRecursively(file);
    }

    public static boolean copyRecursively(File source, File target) {
        return FilesKt.copyRecursively(source, target, false, (file, e) -> {
            throw FileUtils.<RuntimeException>sneakyThrow(e);
        });
    }

    // Kotlin's default onError rethrows the IOException.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
