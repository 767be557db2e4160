package app.util

/**
 * A name taken from an event text, trimmed and with each run of white space as one space; null
 * stays null.
 */
fun cleanText(text: String?): String? = text?.trim()?.replace(Regex("\\s+"), " ")
