package app.network;

/**
 * A reply of a legacy gateway request as the parsers read it: the HTTP status and the raw body.
 */
public class ApiResponse {
    private final int statusCode;
    private final byte[] body;

    public ApiResponse(int statusCode, byte[] body) {
        this.statusCode = statusCode;
        this.body = body != null ? body : new byte[0];
    }

    public int getStatusCode() {
        return statusCode;
    }

    public byte[] getBody() {
        return body;
    }
}
