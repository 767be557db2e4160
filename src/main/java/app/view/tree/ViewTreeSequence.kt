/*
 * Yields a view followed by all its descendants, in the depth-first order of childViewSequence.
 */
package app.view.tree

import android.view.View
import android.view.ViewGroup

fun View.viewTreeSequence(): Sequence<View> = sequence {
    yield(this@viewTreeSequence)
    if (this@viewTreeSequence is ViewGroup) {
        yieldAll(childViewSequence())
    }
}
