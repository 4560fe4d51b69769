/*
 * Key whose equality and hash depend only on id; two keys with null ids are equal and hash to 0.
 */
package app.subtitle;

import java.io.Serializable;
import java.util.Objects;

public class SubtitleIdKey implements Serializable {
    public Long id;

    public Long getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SubtitleIdKey) {
            return Objects.equals(((SubtitleIdKey) obj).getId(), getId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }
}
