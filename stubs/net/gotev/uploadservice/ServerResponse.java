// Stand-in for gotev's ServerResponse (file upload library, not served): the server's answer to
// an upload.
package net.gotev.uploadservice;

import java.nio.charset.StandardCharsets;

public class ServerResponse {
    private final int httpCode;
    private final byte[] body;

    ServerResponse(int httpCode, byte[] body) {
        this.httpCode = httpCode;
        this.body = body;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public byte[] getBody() {
        return body;
    }

    public String getBodyAsString() {
        return new String(body, StandardCharsets.UTF_8);
    }
}
