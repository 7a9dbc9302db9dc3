/*
 * Marker interface with no members, implemented by ConfigDaoImpl.
 */
package androidx.base;

public interface ConfigDao {
}
