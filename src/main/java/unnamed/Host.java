package unnamed;

/** Receives the key presses of a TextCanvas. */
public interface Host {
    /** Handles a key press. */
    void keyPressed(int keyCode);
}
