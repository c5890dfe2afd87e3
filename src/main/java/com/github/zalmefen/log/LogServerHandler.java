/*
 * Sends each record that passes the handler's level as an HTTP GET to the host's /log path. The
 * URL comes from an anonymous Url subclass whose fields hold the thrown message, the level and the
 * message.
 */
package com.github.zalmefen.log;

import com.github.zalmefen.util.Url;
import com.ning.http.client.AsyncHttpClient;

import java.io.IOException;
import java.util.logging.ErrorManager;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

public class LogServerHandler extends Handler {

    private final String host;
    private static String info(Throwable e) {
        // Without a throwable this gives an empty string, but getMessage may still return null.
        return e == null ? "" : e.getMessage();
    }
    AsyncHttpClient http = new AsyncHttpClient();

    public LogServerHandler(String host, Level level) {
        this.host = host;
        setLevel(level);
    }

    @Override
    public void close() throws SecurityException {
        http.close();
    }

    @Override
    public void flush() {
    }

    @Override
    public void publish(final LogRecord logRecord) {
        if (!isLoggable(logRecord)) return;
        try {
            String url = new Url(host + "/log") {
                String info = LogServerHandler.info(logRecord.getThrown());
                Level level = logRecord.getLevel();
                String msg = logRecord.getMessage();
            }.asString();
            // The returned future is never awaited, so publish does not block on the request.
            http.prepareGet(url).execute();
        } catch (IOException e) {
            // The error goes to the handler's ErrorManager, so logging callers never see the
            // exception.
            reportError(null, e, ErrorManager.GENERIC_FAILURE);
        }
    }
}
