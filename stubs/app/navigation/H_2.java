package app.navigation;

import androidx.navigation.NavigatorProvider;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Stand-in for androidx.navigation.NavigatorProvider under its R8 name app.navigation.H_2: it holds
 * the real provider; b is getNavigator for a navigator class.
 */
public final class H_2 {
    public final NavigatorProvider provider;

    public H_2(NavigatorProvider provider) {
        this.provider = provider;
    }

    public G_2 b(KClass navigatorClass) {
        return new G_2(provider.getNavigator(JvmClassMappingKt.getJavaClass(navigatorClass)));
    }
}
