/*
 * Static helpers for network I/O. They close resources under fixed rules about which failures
 * escape, build a host header value, provide small array and list utilities, and drain an okio
 * Source within a time limit. The methods share no state; the three constants are reusable empty
 * values and a charset.
 */
package app.util;

import http.Endpoint;

import okio.Sink;
import okio.Source;
import okio.Buffer;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.reflect.Array;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class IoUtils {
  public static final byte[] EMPTY_BYTES = new byte[0];
  public static final String[] EMPTY_STRINGS = new String[0];
  public static final Charset UTF_8 = Charset.forName("UTF-8");

  /**
   * Closes both even if the first close fails, and if both fail, the first failure is the one
   * thrown. Checked throwables other than IOException are wrapped in AssertionError.
   */
  public static void closeBoth(Closeable a, Sink b) throws IOException {
    Throwable thrown = null;

    try {
      a.close();
    } catch (Throwable e) {
      thrown = e;
    }

    try {
      b.close();
    } catch (Throwable e) {
      if (thrown == null) thrown = e;
    }

    if (thrown == null) return;
    if (thrown instanceof IOException) throw (IOException) thrown;
    if (thrown instanceof RuntimeException) throw (RuntimeException) thrown;
    if (thrown instanceof Error) throw (Error) thrown;
    throw new AssertionError(thrown);
  }

  /**
   * A null argument is ignored; runtime exceptions still propagate, while checked ones are
   * dropped.
   */
  public static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (RuntimeException rethrown) {
        throw rethrown;
      } catch (Exception ignored) {
      }
    }
  }

  public static void closeSocketQuietly(Socket socket) {
    if (socket != null) {
      try {
        socket.close();
      } catch (AssertionError e) {
        // An AssertionError that has a cause and whose message mentions getsockname failing is
        // swallowed; any other is rethrown.
        if (isGetsocknameError(e)) return;
        throw e;
      } catch (RuntimeException rethrown) {
        throw rethrown;
      } catch (Exception ignored) {
      }
    }
  }

  public static boolean equalsNullable(Object a, Object b) {
    return (a == b) || (a != null && a.equals(b));
  }

  /**
   * Returns the host, with the port appended unless it is the default port for the scheme.
   */
  public static String toHostHeader(Endpoint endpoint) {
    String hostname = endpoint.host;
    int port = endpoint.port;
    int defaultPort = Endpoint.defaultPort(endpoint.scheme);
    // A port equal to the scheme's default is left out; any other port, such as 8080, gives
    // host:8080.
    return (port != defaultPort) ? (hostname + ":" + port) : hostname;
  }

  /** Returns an immutable list containing {@code elements}. */
  public static List immutableListOf(Object... elements) {
    // The clone keeps later writes to the caller's array from showing through the returned list.
    return Collections.unmodifiableList(Arrays.asList(elements.clone()));
  }

  /** Returns, as a String array, the members of {@code blacklist} that {@code whitelist} also contains. */
  public static Object[] intersect(Object[] whitelist, Object[] blacklist) {
    List result = new ArrayList();
    // The result keeps whitelist order and any duplicates it has. Every match must be a String or
    // toArray throws ArrayStoreException, and a null whitelist element throws
    // NullPointerException.
    for (Object allowedElement : whitelist) {
      for (Object blockedElement : blacklist) {
        if (allowedElement.equals(blockedElement)) {
          result.add(blockedElement);
          break;
        }
      }
    }
    return result.toArray((Object[]) Array.newInstance(String.class, result.size()));
  }

  public static boolean isGetsocknameError(AssertionError e) {
    return e.getCause() != null && e.getMessage() != null
      && e.getMessage().contains("getsockname failed");
  }

  /**
   * Attempts to exhaust {@code source} within the given timeout, returning true if successful.
   */
  public static boolean discardWithTimeout(Source source, int timeout, TimeUnit timeUnit) throws IOException {
    long start = System.nanoTime();
    // For example, an existing deadline 5 s away and a 100 ms timeout give a 100 ms deadline, and
    // the finally block restores the 5 s one. With no prior deadline, the temporary one is cleared
    // afterwards.
    long originalDuration = source.timeout().hasDeadline()
      ? source.timeout().deadlineNanoTime() - start
      : Long.MAX_VALUE;
    source.timeout().deadlineNanoTime(start + Math.min(originalDuration, timeUnit.toNanos(timeout)));
    try {
      Buffer skipBuffer = new Buffer();
      while (source.read(skipBuffer, 2048) != -1) {
        try {
          skipBuffer.skip(skipBuffer.size());
        } catch (EOFException e) {
          throw new AssertionError(e);
        }
      }
      return true; // Success! The source has been exhausted.
    } catch (InterruptedIOException e) {
      return false; // We ran out of time before exhausting the source.
    } finally {
      if (originalDuration == Long.MAX_VALUE) {
        source.timeout().clearDeadline();
      } else {
        source.timeout().deadlineNanoTime(start + originalDuration);
      }
    }
  }
}
