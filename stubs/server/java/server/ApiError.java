// Part of the backend replacement (a stand-in for the app's API server, which can't be had).
package server;

/** Thrown by an ApiMethod to answer with this reCode/reMsg. */
public class ApiError extends Exception {
    public final String code;

    public ApiError(String code, String msg) {
        super(msg);
        this.code = code;
    }
}
