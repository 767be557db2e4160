/*
 * Lazily yields every descendant of a view group depth-first, each child before its own children.
 */
package app.view.tree

import android.view.ViewGroup
import android.view.View

fun ViewGroup.childViewSequence(): Sequence<View> = sequence {
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        yield(child)
        if (child is ViewGroup) {
            yieldAll(child.childViewSequence())
        }
    }
}
