// Stand-in for gms-measurement's runtime as DeviceIntegrityProbe sees it (obfuscated N2.u0_2): logger, app identity, ready check.
package N2;

import app.measurement.Logger;

public final class u0_2 {
    public final Logger q = new Logger();
    private final Identity identity = new Identity();

    public Identity q() {
        return identity;
    }

    public static void l(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static final class Identity {
        public String appId;

        public String z() {
            return appId;
        }
    }
}
