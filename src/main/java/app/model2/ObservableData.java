/*
 * An empty java.util.Observable subtype that can also be serialized.
 */
package app.model2;

import java.io.Serializable;
import java.util.Observable;

public class ObservableData extends Observable implements Serializable {
}
