/*
 * Wraps any non-null object as a cache key that takes its identity from that object. Equality and
 * hash come from the wrapped object's equals and hashCode. The disk key digests the object's
 * toString bytes in CacheKey.CHARSET, so the object needs a stable toString.
 */
package signature;

import androidx.activity.e_2;

import cache.CacheKey;

import java.security.MessageDigest;
import java.util.Objects;

public final class ObjectKey implements CacheKey {
    public final Object object;

    public ObjectKey(Object obj) {
        // Rejecting null here lets every other method call the object without checks.
        Objects.requireNonNull(obj, "Argument must not be null");
        this.object = obj;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = e_2.b("ObjectKey{object=");
        builder.append(this.object);
        builder.append('}');
        return builder.toString();
    }

    @Override // cache.CacheKey
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(this.object.toString().getBytes(CacheKey.CHARSET));
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            return this.object.equals(((ObjectKey) obj).object);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.object.hashCode();
    }
}
