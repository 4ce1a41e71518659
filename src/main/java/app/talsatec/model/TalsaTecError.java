package app.talsatec.model;

import lombok.AccessLevel;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

/**
 * Carries the library's last error code; Lombok makes code public, final and shown by toString.
 */
@ToString
@FieldDefaults(level = AccessLevel.PUBLIC, makeFinal = true)
public final class TalsaTecError {
    int code;

    public TalsaTecError(int code) {
        this.code = code;
    }
}
