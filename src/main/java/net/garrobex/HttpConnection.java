/*
 * Wraps an HttpURLConnection to report failed requests and to disconnect it. readErrorBody returns
 * null for any 2xx status; otherwise it builds text with the URL, the status code and the error
 * body, one line per body line. close disconnects the connection, so a try-with-resources block
 * releases it.
 */
package net.garrobex;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import logging.DebugLog;

public final class HttpConnection implements Closeable {
    public final HttpURLConnection connection;

    public HttpConnection(HttpURLConnection connection) {
        this.connection = connection;
    }

    /**
     * A status divided by 100 equal to 2 means success: 204 gives 2 and null, 404 gives 4 and an
     * error text. An IOException while reading the status also counts as failure.
     */
    public final String readErrorBody() {
        boolean successful;
        HttpURLConnection httpURLConnection = this.connection;
        try {
            successful = httpURLConnection.getResponseCode() / 100 == 2;
        } catch (IOException ignored) {
            successful = false;
        }
        if (!successful) {
            try {
                StringBuilder sb = new StringBuilder("Unable to fetch ");
                sb.append(httpURLConnection.getURL());
                sb.append(". Failed with ");
                sb.append(httpURLConnection.getResponseCode());
                sb.append("\n");
                // A reply with no body has no error stream; the details end with the status then.
                InputStream errorStream = httpURLConnection.getErrorStream();
                if (errorStream == null) {
                    return sb.toString();
                }
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(errorStream));
                StringBuilder body = new StringBuilder();
                try {
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        }
                        // Each line gets '\n', so the text keeps its line breaks whatever
                        // terminator the server sent.
                        body.append(readLine);
                        body.append('\n');
                    }
                } finally {
                    try {
                        bufferedReader.close();
                    } catch (Exception ignored) {
                    }
                }
                sb.append(body.toString());
                return sb.toString();
            } catch (IOException e) {
                DebugLog.error("get error failed ", e);
                // When reading the status or body fails, the exception's own message, which may be
                // null, is returned instead.
                return e.getMessage();
            }
        }
        return null;
    }

    @Override
    public final void close() {
        this.connection.disconnect();
    }
}
