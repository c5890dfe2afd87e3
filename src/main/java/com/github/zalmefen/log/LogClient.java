package com.github.zalmefen.log;

import java.util.logging.Level;
import java.util.logging.Logger;

public enum LogClient {;

    public static Logger get(String host) {
        return get(host, Level.ALL);
    }

    /**
     * The logger is shared, so each call adds one more handler.
     */
    public static Logger get(String host, Level level) {
        Logger log = Logger.getLogger("log-server");
        log.addHandler(new LogServerHandler(host, level));
        return log;
    }
}
