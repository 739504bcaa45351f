package unnamed;

/** An object whose options an OptionsForm shows and sets. */
public interface Configurable {
    /** Returns the keys of the options. */
    String[] getKeys();

    /** Returns the labels of the options, in the order of the keys. */
    String[] getNames();

    /** Returns the labels of the choices of an option. */
    String[] getOptions(String key);

    /** Returns the values of the choices of an option, in the order of their labels. */
    int[] getRange(String key);

    /** Returns the current value of an option. */
    int getValue(String key);

    /** Sets the value of an option. */
    void setValue(String key, int value);
}
