package dao;

/**
 * Room DAO of downloadTbl (DownloadDatabase). Nothing queries the table yet.
 */
public interface DownloadDao {
}
