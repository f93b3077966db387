package b;

import androidx.activity.ComponentActivity;

/**
 * Stand-in for androidx.activity.ComponentActivity (R8 name b.r_2): the activity MainActivity
 * extends, with nothing of its own.
 */
public abstract class r_2 extends ComponentActivity {
}
