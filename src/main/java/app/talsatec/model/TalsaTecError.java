package app.talsatec.model;

import lombok.AccessLevel;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

/**
 * Carries the library's last error code. code is declared public and final because Kotlin reads
 * this source, not Lombok's output; Lombok shows it in toString.
 */
@ToString
@FieldDefaults(level = AccessLevel.PUBLIC, makeFinal = true)
public final class TalsaTecError {
    public final int code;

    public TalsaTecError(int code) {
        this.code = code;
    }
}
