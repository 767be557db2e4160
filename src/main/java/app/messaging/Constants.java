package app.messaging;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

import v0.a_2;

public abstract class Constants {
   public static final int DEFAULT_CODE = 0;

   static {
      // Reading this static field makes sure a_2 is initialized before the handler is built.
      LinearInterpolator interpolator = a_2.a;
      // Main-looper handler; the instance itself is not kept.
      new Handler(Looper.getMainLooper(), new MessageCallback());
   }
}
