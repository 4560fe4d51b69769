package mainpage;

import java.util.Collections;
import java.util.List;

/**
 * Implementation of MainPageExtraDao; packagesTbl's columns need no type converters.
 */
public final class MainPageExtraDaoImpl implements MainPageExtraDao {

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
