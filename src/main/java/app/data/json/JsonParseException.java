/*
 * A checked exception that carries the underlying parse failure as its cause.
 */
package app.data.json;

/** Thrown when a JSON payload does not have the form a parser expects. */
public final class JsonParseException extends Exception {

    public JsonParseException(Throwable cause) {
        super(cause);
    }
}
