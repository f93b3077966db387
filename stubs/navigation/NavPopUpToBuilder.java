package navigation;

/**
 * Stand-in for androidx.navigation.PopUpToBuilder under the name navigation.NavPopUpToBuilder:
 * the popUpTo options a lambda sets (inclusive), which popUpTo then applies.
 */
public final class NavPopUpToBuilder {
    public boolean inclusive;
}
