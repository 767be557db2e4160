package app.messaging;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

import com.google.android.material.animation.AnimationUtils;

public abstract class Constants {
   public static final int DEFAULT_CODE = 0;

   static {
      // Reading this static field makes sure AnimationUtils is initialized before the handler is
      // built.
      LinearInterpolator interpolator = (LinearInterpolator) AnimationUtils.LINEAR_INTERPOLATOR;
      // Main-looper handler; the instance itself is not kept.
      new Handler(Looper.getMainLooper(), new MessageCallback());
   }
}
