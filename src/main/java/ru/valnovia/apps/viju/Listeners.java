package ru.valnovia.apps.viju;

import com.google.android.exoplayer2.Player;

/**
 * The player's listener types under the names the player's listeners use (ExoPlayer's Player).
 */
public interface Listeners {

    /** ExoPlayer's listener of a player's events. */
    interface Listener extends Player.Listener {
    }
}
