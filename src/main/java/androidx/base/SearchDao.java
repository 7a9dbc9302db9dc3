/*
 * Marker interface with no members, implemented by SearchDaoImpl.
 */
package androidx.base;

public interface SearchDao {
}
