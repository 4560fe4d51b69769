package mainpage;

/**
 * Room DAO of packagesTbl (PackagesDatabase). Nothing queries the table yet.
 */
public interface MainPageExtraDao {
}
