/*
 * Marker interface with no members, implemented by CacheDaoImpl.
 */
package androidx.base;

public interface CacheDao {
}
