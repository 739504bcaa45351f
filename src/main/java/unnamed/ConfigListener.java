package unnamed;

/** Navigator that options screens return to and hand their settings to. */
public interface ConfigListener {
    /** Shows the navigator's own screen. */
    void displayMain();

    /** Saves the settings of an object. */
    void serializeConfigurable(Configurable c);
}
