/*
 * Pairs an icon resource id with a link, with value-based equality, hashing and text form.
 */
package app.screen;

public final class SocialItem {
    public final int iconRes;
    public final String link;

    public SocialItem(int iconRes, String link) {
        this.iconRes = iconRes;
        this.link = link;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SocialItem) {
                SocialItem other = (SocialItem) o;
                // link must be non-null, since equals and hashCode call methods on it.
                if (iconRes == other.iconRes && link.equals(other.link)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times iconRes plus the link's hash; iconRes 2 with a link hashing to 5
        // gives 67.
        int hash = Integer.hashCode(iconRes) * 31;
        return link.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "SocialItem(iconRes=" + iconRes + ", link=" + link + ")";
    }
}
