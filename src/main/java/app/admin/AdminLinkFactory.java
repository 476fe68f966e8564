package app.admin;

import java.security.SecureRandom;

/** Issues the admin panel's token (checked by AdminRouter under lock). */
public final class AdminLinkFactory {
    public static final long TOKEN_LIFETIME_MS = 60 * 60 * 1000L;
    public static final Object lock = new Object();
    public static String token;
    public static long tokenExpiresAt;

    private static final SecureRandom random = new SecureRandom();

    private AdminLinkFactory() {
    }

    /** The current token while it is valid, else a new one. */
    public static AdminLinkInfo create() {
        synchronized (lock) {
            if (token != null && System.currentTimeMillis() < tokenExpiresAt) {
                return new AdminLinkInfo(token, tokenExpiresAt);
            }
            return refreshToken();
        }
    }

    /** A new token; the old one stops working. */
    public static AdminLinkInfo refreshToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b & 0xff));
        }
        synchronized (lock) {
            token = hex.toString();
            tokenExpiresAt = System.currentTimeMillis() + TOKEN_LIFETIME_MS;
            return new AdminLinkInfo(token, tokenExpiresAt);
        }
    }
}
