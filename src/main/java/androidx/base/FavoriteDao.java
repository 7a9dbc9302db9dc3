/*
 * Marker interface with no members, implemented by FavoriteDaoImpl.
 */
package androidx.base;

public interface FavoriteDao {
}
