package p;

import androidx.compose.foundation.interaction.Interaction;

/**
 * Stand-in for Compose foundation's Interaction (R8 name p.k_2), as the app's copy of the
 * interaction collectors (p.f_2) takes it; d_2, e_2, h_2, i_2, o_2, p_2 and n_2 are its kinds.
 */
public interface k_2 extends Interaction {
}
