package app.constraints;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import executor.TaskExecutor;
import listener.ConstraintListener;
import logging.Logger;

/**
 * Shares one tracked value among listeners. Tracking runs only while at least one listener is
 * registered.
 */
public abstract class ConstraintTracker<T> {

    public static final String TAG = Logger.createTag("ConstraintTracker")
    ;
    public final Context appContext;
    public final TaskExecutor taskExecutor;
    public final Object lock = new Object();
    public final Set<ConstraintListener<T>> listeners = new LinkedHashSet<>();
    // Synchronized on lock.
    public T state;

    public ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    /**
     * Adds a listener. The first listener reads the initial state and starts tracking;
     * every newly added listener receives the current state.
     *
     * @param listener The instance of {@link ConstraintListener} to add.
     */
    public void addListener(ConstraintListener<T> listener) {
        synchronized (lock) {
            // A listener already in the set is ignored, so it is neither notified twice nor
            // counted again.
            if (listeners.add(listener)) {
                // Only the first listener triggers the initial read and startTracking. Later
                // listeners just receive the cached state.
                if (listeners.size() == 1) {
                    state = readInitialState();
                    Logger.get().debug(TAG,
                            String.format("%s: initial state = %s", getClass().getSimpleName(),
                                    state));
                    startTracking();
                }
                // Called synchronously while holding lock. setState instead notifies on the
                // executor.
                listener.onConstraintChanged(state);
            }
        }
    }

    /**
     * @param listener The instance of {@link ConstraintListener} to remove.
     */
    public void removeListener(ConstraintListener<T> listener) {
        synchronized (lock) {
            if (listeners.remove(listener)) {
                // Tracking stops only when the last listener leaves. Removing an unknown listener
                // does nothing.
                if (listeners.isEmpty()) {
                    stopTracking();
                }
            }
        }
    }

    /**
     * @param newState The current or initial state.
     */
    public void setState(T newState) {
        synchronized (lock) {
            // Equal states, including null followed by null, are dropped, so listeners see only
            // real changes.
            if (state == newState || (state != null && state.equals(newState))) {
                return;
            }
            state = newState;
            // Listeners added or removed after this snapshot are not part of this notification
            // round.
            final List<ConstraintListener<T>>
                    listenersList =
                    new ArrayList<>(
                            listeners
                    );
            taskExecutor.getExecutor()
                    .execute(
                            new Runnable() {
                                @Override
                                public void run() {
                                    for (ConstraintListener<T> listener : listenersList) {
                                        // This reads the field when the task runs, not newState.
                                        // If a later setState lands first, the newer value is
                                        // delivered.
                                        listener.onConstraintChanged(state);
                                    }
                                }
                            });
        }
    }

    /**
     * @return The initial state.
     */
    public abstract T readInitialState();

    /**
     * Starts tracking the state.
     */
    public abstract void startTracking();

    /**
     * Stops tracking the state.
     */
    public abstract void stopTracking();
}
