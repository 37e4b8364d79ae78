package audio;

/**
 * Told when the user lets go of a player-list seekbar.
 */
public interface VolumeStopper {
    void stopVolume(int index);
}
