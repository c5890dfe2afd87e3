package com.github.zalmefen.log;

import java.util.logging.Level;
import java.util.logging.Logger;

public enum LogClient {;

    public static Logger get(String host) {
        return get(host, Level.ALL);
    }

    /**
     * The logger is shared, so only the first call adds a handler.
     */
    public static synchronized Logger get(String host, Level level) {
        Logger log = Logger.getLogger("log-server");
        if (log.getHandlers().length == 0) log.addHandler(new LogServerHandler(host, level));
        return log;
    }
}
