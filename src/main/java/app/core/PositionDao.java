package app.core;

/** The DAO of the items' positions. */
public interface PositionDao {
}
