package app.admin;

/** An admin panel token and when it expires (epoch ms). */
public final class AdminLinkInfo {
    public final String token;
    public final long expiresAt;

    public AdminLinkInfo(String token, long expiresAt) {
        this.token = token;
        this.expiresAt = expiresAt;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AdminLinkInfo && ((AdminLinkInfo) other).token.equals(token)
                && ((AdminLinkInfo) other).expiresAt == expiresAt;
    }

    @Override
    public int hashCode() {
        return token.hashCode() * 31 + Long.hashCode(expiresAt);
    }

    @Override
    public String toString() {
        return "AdminLinkInfo(token=" + token + ", expiresAt=" + expiresAt + ")";
    }
}
