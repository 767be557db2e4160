package app.state;

/**
 * The saved state without a super state, kept as BaseSavedState.EMPTY_STATE.
 */
public final class EmptySavedState extends BaseSavedState {
}
