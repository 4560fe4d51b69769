/*
 * Component contract: create builds the value, and dependencies lists the initializer classes to
 * build first.
 */
package app.startup;

import android.content.Context;

import java.util.List;

public interface Initializer<T> {

    T create(Context context);

    List<Class<? extends Initializer<?>>> dependencies();
}
