package app.data.match;

import h1.J_2;

import org.jetbrains.annotations.NotNull;

import sport.model.Referee;

public final class ClearingTarget extends J_2 {

    public final Referee holder;

    public ClearingTarget(@NotNull Referee holder) {
        this.holder = holder;
    }

    @Override
    public void f() {
        this.holder.photo = null;
    }

}
