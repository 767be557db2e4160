package app.function

import app.context.Element

/**
 * Operation of a context fold: takes the value accumulated so far and the next element.
 */
typealias FoldOperation<R> = (R, Element) -> R
