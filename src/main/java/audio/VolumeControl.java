package audio;

/**
 * Told each volume change of a player-list seekbar, as a fraction 0..1.
 */
public interface VolumeControl {
    void setVolume(float volume, int position, int playerIndex);
}
