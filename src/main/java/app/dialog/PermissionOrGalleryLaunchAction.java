package app.dialog;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionOrGalleryLaunchAction implements kotlin.jvm.functions.Function0<Object> {
    public final int variant;
    public final androidx.activity.compose.ManagedActivityResultLauncher launcher;

    public PermissionOrGalleryLaunchAction(androidx.activity.compose.ManagedActivityResultLauncher launcher, int variant) {
        this.variant = variant;
        this.launcher = launcher;
    }

    @Override // Function0
    public final Object invoke() {
        Object unit = kotlin.Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                androidx.activity.compose.ManagedActivityResultLauncher permissionLauncher = this.launcher;
                Intrinsics.checkNotNullParameter(permissionLauncher, "$permissionLauncher");
                // The result comes back through the launcher's own callback, not through this
                // action.
                permissionLauncher.launch(android.Manifest.permission.CAMERA);
                break;
            default:
                androidx.activity.compose.ManagedActivityResultLauncher galleryLauncher = this.launcher;
                Intrinsics.checkNotNullParameter(galleryLauncher, "$galleryLauncher");
                galleryLauncher.launch("image/*");
                break;
        }
        return unit;
    }
}
