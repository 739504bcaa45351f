package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** An object whose state is kept in one record of the record store. */
public interface Persistable {
    /** Writes the state. */
    void save(DataOutputStream out) throws IOException;

    /** Reads the state written by save. */
    void load(DataInputStream in) throws IOException;
}
