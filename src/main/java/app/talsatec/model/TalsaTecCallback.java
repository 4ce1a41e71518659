/*
 * Success-or-failure listener, where a failure arrives as a TalsaTecError holding the error code.
 */
package app.talsatec.model;

public interface TalsaTecCallback {
    void onSuccess();

    void onError(TalsaTecError error);
}
