/*
 * Parcelable saved state that carries an optional parent state and uses the shared EMPTY_STATE
 * marker in place of null. Writing stores superState as a nested parcelable. The creator accepts
 * only a parcel whose stored super state is null and answers with the shared marker. The parcel
 * constructor maps a null read back to EMPTY_STATE.
 */
package app.state;

import android.os.Parcelable.ClassLoaderCreator;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseSavedState implements Parcelable {
   public static final EmptySavedState EMPTY_STATE = new EmptySavedState();
   public static final Parcelable.Creator<BaseSavedState> CREATOR = new ClassLoaderCreator<BaseSavedState>() {
      /**
       * Only the empty state is ever read back here: a stored super state fails.
       */
      @Override
      public BaseSavedState createFromParcel(Parcel parcel, ClassLoader loader) {
         if (parcel.readParcelable(loader) != null) {
            throw new IllegalStateException("superState must be null");
         }
         return EMPTY_STATE;
      }

      @Override
      public BaseSavedState createFromParcel(Parcel parcel) {
         return createFromParcel(parcel, null);
      }

      @Override
      public BaseSavedState[] newArray(int size) {
         return new BaseSavedState[size];
      }
   };
   public final Parcelable superState;

   public BaseSavedState() {
      this.superState = null;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeParcelable(this.superState, flags);
   }

   public BaseSavedState(Parcel parcel, ClassLoader loader) {
      Parcelable parcelable = (Parcelable)parcel.readParcelable(loader);
      // A null read becomes EMPTY_STATE here, the reverse of the mapping done in the Parcelable
      // constructor below.
      this.superState = (Parcelable)(parcelable == null ? EMPTY_STATE : parcelable);
   }

   /**
    * Passing EMPTY_STATE stores null, so writeToParcel writes a null super state, which the
    * creator then turns back into EMPTY_STATE; passing null itself is rejected.
    */
   public BaseSavedState(Parcelable superState) {
      if (superState != null) {
         if (superState == EMPTY_STATE) {
            superState = null;
         }

         this.superState = (Parcelable)superState;
      } else {
         throw new IllegalArgumentException("superState must not be null");
      }
   }
}
