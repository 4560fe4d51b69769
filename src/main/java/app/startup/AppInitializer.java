/*
 * Builds the app's startup components, each at most once, and builds a component's dependencies
 * before the component itself. getInstance returns one shared instance, created with
 * double-checked locking on the volatile field. discoverAndInitialize reads the metadata of this
 * package's InitializationProvider entry and sends each matching class through doInitialize.
 * initializeComponent builds a single class on request. doInitialize holds lock the whole time, so
 * the initialized cache shared by both entry points is filled by one thread at a time.
 */
package app.startup;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import androidx.startup.InitializationProvider;
import androidx.startup.R;
import androidx.startup.StartupException;

import j1.a_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppInitializer {

    /**
     * Written only inside the synchronized block; volatile lets the unlocked first check see a
     * fully built instance.
     */
    public static volatile AppInitializer instance;
    /**
     * Guards singleton creation and every doInitialize call, which re-enters it recursively for
     * dependencies because Java monitors are reentrant.
     */
    public static final Object lock = new Object();
    public final Context appContext;
    public final Set<Class<? extends Initializer<?>>> discovered;
    public final Map<Class<?>, Object> initialized;

    @SuppressWarnings("deprecation")
    public AppInitializer(Context context) {
        // Keeps the application context rather than the given one, so the long-lived singleton
        // holds no shorter-lived context.
        this.appContext = context.getApplicationContext();
        this.discovered = new HashSet<>();
        this.initialized = new HashMap<>();
    }

    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    @SuppressWarnings("deprecation")
    public void discoverAndInitialize() {
        try {
            a_2.a("Startup");
            ComponentName provider = new ComponentName(
                    appContext.getPackageName(),
                    InitializationProvider.class.getName());
            ProviderInfo providerInfo = appContext.getPackageManager()
                    .getProviderInfo(provider, PackageManager.GET_META_DATA);
            Bundle metadata = providerInfo.metaData;
            String startup = appContext.getString(R.string.androidx_startup);
            if (metadata != null) {
                Set<Class<?>> initializing = new HashSet<>();
                Set<String> keys = metadata.keySet();
                for (String key : keys) {
                    String value = metadata.getString(key, null);
                    if (startup.equals(value)) {
                        // The class is loaded before the type check, so a matching key that names
                        // no loadable class stops the whole scan with StartupException; a class
                        // that is not an Initializer is skipped silently.
                        Class<?> clazz = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            Class<Initializer<?>> component = (Class<Initializer<?>>) clazz;
                            discovered.add(component);
                            // One initializing set is reused across keys; each component that
                            // succeeds is removed from it, so the set is empty again before the
                            // next key.
                            doInitialize(component, initializing);
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException exception) {
            throw new StartupException(exception);
        } finally {
            a_2.b();
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T initializeComponent(Class<? extends Initializer<T>> component) {
        return doInitialize(component, new HashSet<Class<?>>());
    }

    public <T> T doInitialize(
            Class<? extends Initializer<?>> component,
            Set<Class<?>> initializing) {
        synchronized (lock) {
            boolean traceEnabled = a_2.d();
            try {
                if (traceEnabled) {
                    a_2.a(component.getSimpleName());
                }
                // Cycle example: A depends on B and B depends on A. When B recurses into A,
                // initializing holds {A, B}, so A is found here and this throws; each enclosing
                // frame then wraps the error in StartupException.
                if (initializing.contains(component)) {
                    String message = String.format(
                            "Cannot initialize %s. Cycle detected.", component.getName()
                    );
                    throw new IllegalStateException(message);
                }
                Object result;
                if (!initialized.containsKey(component)) {
                    initializing.add(component);
                    try {
                        Object instance = component.getDeclaredConstructor().newInstance();
                        List<Class<? extends Initializer<?>>> dependencies =
                                ((Initializer<?>) instance).dependencies();

                        if (!dependencies.isEmpty()) {
                            for (Class<? extends Initializer<?>> clazz : dependencies) {
                                // Cached dependencies are skipped; the rest are built before
                                // create, so create can rely on them being in initialized.
                                if (!initialized.containsKey(clazz)) {
                                    doInitialize(clazz, initializing);
                                }
                            }
                        }
                        result = ((Initializer<?>) instance).create(appContext);
                        // Removal and caching happen only on success; any throwable from
                        // construction, dependencies or create is rethrown wrapped.
                        initializing.remove(component);
                        initialized.put(component, result);
                    } catch (Throwable throwable) {
                        throw new StartupException(throwable);
                    }
                } else {
                    result = initialized.get(component);
                }
                return (T) result;
            } finally {
                a_2.b();
            }
        }
    }

}
