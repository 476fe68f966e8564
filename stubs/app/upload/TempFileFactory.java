// Adapter for NanoHTTPD's DefaultTempFileManagerFactory (package-private there; named app.upload.TempFileFactory).
package app.upload;

import fi.iki.elonen.NanoHTTPD;

public final class TempFileFactory implements NanoHTTPD.TempFileManagerFactory {
    @Override
    public NanoHTTPD.TempFileManager create() {
        return new NanoHTTPD.DefaultTempFileManager();
    }
}
