/*
 * Tracks which interactions from a flow are still open and mirrors that into a Boolean
 * MutableState. emit casts each element to k_2 and passes it to onInteraction. onInteraction adds
 * or removes list entries according to kind, then writes whether the list is non-empty.
 */
package p;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

// Collects interactions into a list and keeps the state true while any of them is still active.
public final class f_2 implements FlowCollector {
    /**
     * 0 pairs d_2 with e_2, 1 pairs h_2 with i_2, and any other value pairs o_2 with either p_2 or
     * n_2.
     */
    public final int kind;
    public final List interactions;
    public final MutableState isActive;

    public f_2(ArrayList list, MutableState state, int kind) {
        this.kind = kind;
        this.interactions = list;
        isActive = state;
    }

    public final Object onInteraction(k_2 interaction) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        MutableState state = isActive;
        List list = this.interactions;
        switch (kind) {
            case 0:
                if (interaction instanceof d_2) {
                    list.add(interaction);
                } else if (interaction instanceof e_2) {
                    // Removes the object held in field a, matched with equals. If that object is
                    // not in the list, nothing changes.
                    list.remove(((e_2) interaction).a);
                }
                // This is written after every element, even one of an unrelated type. Example:
                // adding A and then B, then ending A, leaves [B] and true; ending B leaves [] and
                // false.
                state.setValue(!list.isEmpty());
                return unit;
            case 1:
                if (interaction instanceof h_2) {
                    list.add(interaction);
                } else if (interaction instanceof i_2) {
                    list.remove(((i_2) interaction).a);
                }
                state.setValue(!list.isEmpty());
                return unit;
            default:
                if (interaction instanceof o_2) {
                    list.add(interaction);
                } else {
                    o_2 press;
                    // Both p_2 and n_2 close the o_2 they hold, so either one ends that entry.
                    if (interaction instanceof p_2) {
                        press = ((p_2) interaction).a;
                        list.remove(press);
                    } else if (interaction instanceof n_2) {
                        press = ((n_2) interaction).a;
                        list.remove(press);
                    }
                }
                state.setValue(!list.isEmpty());
                return unit;
        }
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                onInteraction((k_2) obj);
                return unit;
            case 1:
                onInteraction((k_2) obj);
                return unit;
            default:
                onInteraction((k_2) obj);
                return unit;
        }
    }
}
