package audio;

/**
 * Lets the voice rows of the player list read and change the selected voice.
 */
public interface VoiceControl {
    void setVoice(int index, int position);

    int getVoice();
}
