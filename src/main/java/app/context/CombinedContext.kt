/*
 * Holds one element plus everything added before it as a left-leaning chain, whose innermost left
 * is a plain element. Lookup, removal and equality walk the chain from the newest element inward,
 * while fold recurses to the innermost left first, so it visits elements oldest to newest.
 */
package app.context

import java.io.Serializable
import app.function.FoldOperation

internal class CombinedContext(private val element: Element, 
    private val left: CoroutineContext
) : CoroutineContext, Serializable {
    override fun <R> fold(initial: R, operation: FoldOperation<R>): R = 
        operation(left.fold<R>(initial, operation), element)

    override fun plus(context: CoroutineContext): CoroutineContext = super.plus(context)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
        // Both contexts must hold the same number of elements
        var otherSize = 2
        var otherCur: CombinedContext = other
        while (true) {
            otherCur = otherCur.left as? CombinedContext ?: break
            otherSize++
        }
        var thisSize = 2
        var thisCur: CombinedContext = this
        while (true) {
            thisCur = thisCur.left as? CombinedContext ?: break
            thisSize++
        }
        if (otherSize != thisSize) return false
        var cur: CombinedContext = this
        while (true) {
            val e = cur.element
            if (other[e.key] != e) return false
            val next = cur.left
            // Equal sizes plus every element of this being found in other means both hold the same
            // elements.
            if (next is CombinedContext) cur = next else return other[(next as Element).key] == next
        }
    }

    /**
     * Addition is order-independent, so two chains that are equal under the key-based equals above
     * get the same hash even when built in a different order.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun <E : Element> get(key: ContextKey<E>): E? {
        var cur: CombinedContext = this
        while (true) {
            val found = cur.element[key]
            if (found != null) return found
            val next = cur.left
            if (next !is CombinedContext) return next[key]
            cur = next
        }
    }

    /**
     * Because fold visits the oldest element first, elements A then B print as "[A, B]"; the empty
     * accumulator marks the first element so no leading comma appears.
     */
    override fun toString(): String = "[" + fold("") { 
        acc, element ->
        if (acc.isEmpty())
            element.toString()
        else "$acc, $element"
    } + "]"

    override fun minusKey(key: ContextKey<*>): CoroutineContext {
        if ((element[key]) != null)
            return left
        val newLeft = left.minusKey(key)
        // Returning this when nothing was removed keeps the same instance, and an empty remainder
        // collapses the node to its lone element.
        return if (newLeft === left) this 
        else if (newLeft === EmptyCoroutineContext.instance) element 
        else CombinedContext(element, newLeft)
    }
}
