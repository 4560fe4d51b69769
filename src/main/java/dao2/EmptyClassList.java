/*
 * Provides a static accessor for an immutable empty list of classes.
 */
package dao2;

import java.util.Collections;
import java.util.List;

public final class EmptyClassList implements EmptyDao {


    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }
}
