package app.init;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import app.trip.ui.ButtonsKt;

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
        String string = this.context.getString(2131427330);
        // A null bundle does nothing. Classes that are not StartupComponent are skipped without
        // error. A missing class aborts the pass with InitializationException.
        if (bundle != null) {
            try {
                HashSet hashSet = new HashSet();
                for (String str : bundle.keySet()) {
                    if (string.equals(bundle.getString(str, null))) {
                        Class<?> cls = Class.forName(str);
                        if (StartupComponent.class.isAssignableFrom(cls)) {
                            this.discovered.add(cls);
                        }
                    }
                }
                // discovered grows across calls, so each pass revisits earlier classes. Those
                // already in initialized just return their stored result.
                for (Class cls2 : (HashSet<Class>) this.discovered) {
                    initializeClass(cls2, hashSet);
                }
            } catch (ClassNotFoundException e2) {
                throw new InitializationException(e2);
            }
        }
    }

    /**
     * hashSet holds the classes being built on the current call chain. Meeting one of them again
     * means a dependency cycle.
     */
    public final Object initializeClass(Class cls, HashSet hashSet) {
        boolean isTraceEnabled = ButtonsKt.isTraceEnabled();
        try {
            if (isTraceEnabled) {
                Trace.beginSection(cls.getSimpleName());
            }
            if (hashSet.contains(cls)) {
                throw new IllegalStateException("Cannot initialize " + cls.getName() + ". Cycle detected.");
            }
            HashMap hashMap = this.initialized;
            Object result;
            if (!hashMap.containsKey(cls)) {
                hashSet.add(cls);
                try {
                    StartupComponent component = (StartupComponent) cls.getDeclaredConstructor().newInstance();
                    List dependencies = component.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class cls2 : (List<Class>) dependencies) {
                            if (!hashMap.containsKey(cls2)) {
                                initializeClass(cls2, hashSet);
                            }
                        }
                    }
                    result = component.create(this.context);
                    // A class leaves the in-progress set and enters the cache only after create
                    // succeeds. Any failure, including a nested cycle, surfaces wrapped in
                    // InitializationException.
                    hashSet.remove(cls);
                    hashMap.put(cls, result);
                } catch (Throwable e2) {
                    throw new InitializationException(e2);
                }
            } else {
                result = hashMap.get(cls);
            }
            return result;
        } finally {
            Trace.endSection();
        }
    }
}
