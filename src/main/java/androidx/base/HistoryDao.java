/*
 * Marker interface with no members, implemented by HistoryDaoImpl.
 */
package androidx.base;

public interface HistoryDao {
}
