/*
 * Creates daemon threads that all carry the same given name, so threads it makes never keep the
 * JVM alive on their own.
 */
package app.util;

import java.util.concurrent.ThreadFactory;

public final class NamedDaemonThreadFactory implements ThreadFactory {
  public final String name;
  public final boolean daemon;

  public NamedDaemonThreadFactory(String name) {
    this.name = name;
    this.daemon = true;
  }

  @Override public Thread newThread(Runnable runnable) {
    Thread result = new Thread(runnable, name);
    result.setDaemon(daemon);
    return result;
  }
}
