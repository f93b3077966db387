package m;

/**
 * Stand-in for R8's helper of Compose UI's MenuItemOption enum (R8 name m.k_2), which R8 turned
 * into ints counted from 1 (Copy 1, Paste 2, Cut 3, SelectAll 4): c gives an option's ordinal,
 * which is also its menu id and order.
 */
public final class k_2 {
    private k_2() {
    }

    public static int c(int option) {
        return option - 1;
    }
}
