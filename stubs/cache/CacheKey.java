package cache;

import com.bumptech.glide.load.Key;

/** Stands for Glide's cache key (com.bumptech.glide.load.Key), under the name its callers use: CHARSET and updateDiskCacheKey come from it. */
public interface CacheKey extends Key {
}
