/*
 * Picasso callback tied to one Referee: a failed image load sets that referee's photo to null,
 * while a successful load changes nothing.
 */
package app.data.match;

import com.squareup.picasso.Callback;

import org.jetbrains.annotations.NotNull;

import sport.model.Referee;

public final class ClearingTarget implements Callback {

    public final Referee holder;

    public ClearingTarget(@NotNull Referee holder) {
        this.holder = holder;
    }

    @Override
    public void onError(Exception e) {
        this.holder.photo = null;
    }

    @Override
    public void onSuccess() {
    }

}
