/*
 * A Key that turns a Resource into another Resource for the target outWidth and outHeight.
 */
package app.options;

import android.content.Context;

import engine.Resource;

public interface ResourceTransformation<T> extends Key {
    Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
