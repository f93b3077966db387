/*
 * Declares no members of its own and only extends n_2.
 */
package app.core.base;

import n0.n_2;

public interface BaseRecord extends n_2 {
}
