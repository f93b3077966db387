package app.dialog;

public final class PermissionOrGalleryLaunchAction implements E2.a {
    public final int variant;
    public final c.m_2 launcher;

    public PermissionOrGalleryLaunchAction(c.m_2 launcher, int variant) {
        this.variant = variant;
        this.launcher = launcher;
    }

    @Override // E2.a
    public final Object invoke() {
        t2.k_2 unit = t2.k_2.a;
        switch (this.variant) {
            case 0:
                c.m_2 permissionLauncher = this.launcher;
                R0.a.v(permissionLauncher, "$permissionLauncher");
                permissionLauncher.x0("android.permission.CAMERA");
                break;
            default:
                c.m_2 galleryLauncher = this.launcher;
                R0.a.v(galleryLauncher, "$galleryLauncher");
                galleryLauncher.x0("image/*");
                break;
        }
        return unit;
    }
}
