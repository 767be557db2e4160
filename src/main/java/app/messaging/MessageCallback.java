/*
 * Main-thread handler callback that claims only message codes 0 and 1, each needing a non-null
 * payload; any other code returns false so the Handler handles it itself.
 */
package app.messaging;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.os.Message;

public final class MessageCallback implements Handler.Callback {
   @Override
   public final boolean handleMessage(Message message) {
      int what = message.what;
      if (what == 0) {
         Intrinsics.checkNotNull(message.obj);
         throw null;
      } else if (what != 1) {
         return false;
      } else {
         Intrinsics.checkNotNull(message.obj);
         throw null;
      }
   }
}
