/* Stand-in for a minified type of Google's data transport library (a log response), which can't be had here. */
package M1;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

import org.json.JSONException;
import org.json.JSONObject;

public final class E_2 {
    /** Milliseconds to wait before the next request. */
    public final long a;

    public E_2(long nextRequestWaitMillis) {
        this.a = nextRequestWaitMillis;
    }

    public static E_2 a(Reader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        BufferedReader lines = new BufferedReader(reader);
        for (String line; (line = lines.readLine()) != null; ) {
            text.append(line);
        }
        try {
            return new E_2(new JSONObject(text.toString()).optLong("nextRequestWaitMillis"));
        } catch (JSONException e) {
            throw new IOException("Unable to parse the response", e);
        }
    }
}
