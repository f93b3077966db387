package app.init;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;
import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Process-wide registry that runs each StartupComponent class once and keeps its result.
 */
public final class AppInitializer {
    public static volatile AppInitializer instance;
    public static final Object LOCK = new Object();
    public final Context context;
    public final HashSet discovered;
    public final HashMap initialized;

    public AppInitializer(Context context) {
        // Only the application context is kept, because the singleton outlives any activity.
        this.context = context.getApplicationContext();
        this.discovered = new HashSet();
        this.initialized = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        // Double-checked locking. The volatile field makes the instance built inside the lock
        // visible to later unlocked reads.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    // Collects the meta-data keys whose value equals the startup marker and initializes them.
    public final void discoverAndInitialize(Bundle bundle) {
        String startupMarker = this.context.getString(2131427330);
        // A null bundle does nothing. Classes that are not StartupComponent are skipped without
        // error. A missing class aborts the pass with StartupException.
        if (bundle != null) {
            try {
                HashSet initializing = new HashSet();
                for (String key : bundle.keySet()) {
                    if (startupMarker.equals(bundle.getString(key, null))) {
                        Class<?> cls = Class.forName(key);
                        if (StartupComponent.class.isAssignableFrom(cls)) {
                            this.discovered.add(cls);
                        }
                    }
                }
                // discovered grows across calls, so each pass revisits earlier classes. Those
                // already in initialized just return their stored result.
                for (Class discoveredClass : (HashSet<Class>) this.discovered) {
                    initializeClass(discoveredClass, initializing);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    /**
     * initializing holds the classes being built on the current call chain. Meeting one of them again
     * means a dependency cycle.
     */
    public final Object initializeClass(Class cls, HashSet initializing) {
        boolean isTraceEnabled = androidx.tracing.Trace.isEnabled();
        try {
            if (isTraceEnabled) {
                Trace.beginSection(cls.getSimpleName());
            }
            if (initializing.contains(cls)) {
                throw new IllegalStateException("Cannot initialize " + cls.getName() + ". Cycle detected.");
            }
            Object result;
            if (!initialized.containsKey(cls)) {
                initializing.add(cls);
                try {
                    StartupComponent component = (StartupComponent) cls.getDeclaredConstructor().newInstance();
                    List dependencies = component.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class dependency : (List<Class>) dependencies) {
                            if (!initialized.containsKey(dependency)) {
                                initializeClass(dependency, initializing);
                            }
                        }
                    }
                    result = component.create(this.context);
                    // A class leaves the in-progress set and enters the cache only after create
                    // succeeds. Any failure, including a nested cycle, surfaces wrapped in
                    // StartupException.
                    initializing.remove(cls);
                    initialized.put(cls, result);
                } catch (Throwable e) {
                    throw new StartupException(e);
                }
            } else {
                result = initialized.get(cls);
            }
            return result;
        } finally {
            Trace.endSection();
        }
    }
}
