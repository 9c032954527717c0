package com.velrovel.livescorekings.ui.standings;

/**
 * A stub to be implemented by acitivities containing {@link StandingsFragment}
 */
public interface IStandingActivity {
    /**
     * Called from the fragment's onCreate; the returned model is kept and shown by reference.
     */
    StandingsAdapterModel getStandingsAdapterModel();

    /**
     * Whether the outer standings list may scroll vertically; inner team lists never do.
     */
    boolean isListsScrollable();
}
