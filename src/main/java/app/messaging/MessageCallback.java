package app.messaging;

import D1.i0_2;

import android.os.Handler;
import android.os.Message;

public final class MessageCallback implements Handler.Callback {
   @Override
   public final boolean handleMessage(Message message) {
      int what = message.what;
      // Only what codes 0 and 1 are claimed; any other code returns false, so the Handler's own
      // handleMessage runs.
      if (what == 0) {
         i0_2.n(message.obj);
         throw null;
      } else if (what != 1) {
         return false;
      } else {
         i0_2.n(message.obj);
         throw null;
      }
   }
}
