/*
 * Marker interface with no members, implemented by VideoDaoImpl.
 */
package androidx.base;

public interface VideoDao {
}
