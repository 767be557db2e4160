package app.messaging;

import D1.i0_2;

import O.t_2;

import android.os.Handler;
import android.os.Message;

public final class SyncMessageCallback implements Handler.Callback {
   public final t_2 owner;

   public SyncMessageCallback(t_2 owner) {
      this.owner = owner;
   }

   @Override
   public final boolean handleMessage(Message message) {
      // Only what 0 is handled here. Any other code returns false, so the Handler's own
      // handleMessage runs instead.
      if (message.what != 0) {
         return false;
      } else {
         t_2 owner = this.owner;
         i0_2.n(message.obj);
         synchronized (owner.a) {
            throw null;
         }
      }
   }
}
