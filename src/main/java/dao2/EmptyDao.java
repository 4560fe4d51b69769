package dao2;

/**
 * Marker for a DAO without queries (EmptyClassList).
 */
public interface EmptyDao {
}
