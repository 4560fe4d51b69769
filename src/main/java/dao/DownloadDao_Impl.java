package dao;

import java.util.Collections;
import java.util.List;

/**
 * Implementation of DownloadDao; the table's columns need no type converters.
 */
public final class DownloadDao_Impl implements DownloadDao {

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
