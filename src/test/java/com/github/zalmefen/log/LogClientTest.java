/*
 * Starts a local HTTP server that queues each raw /log query, then checks which records a
 * LogClient logger sends and how their fields are encoded.
 */
package com.github.zalmefen.log;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.concurrent.*;
import java.util.logging.*;
import org.junit.Test;

public class LogClientTest {

    /**
     * The server thread fills this queue, and take() blocks until a request arrives.
     */
    BlockingQueue<String> queries = new LinkedBlockingQueue<>();

    @Test(timeout = 9000)
    public void sendsRecordsAtOrAboveLevel() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/log", exchange -> {
            queries.add(exchange.getRequestURI().getRawQuery());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        String host = "http://localhost:" + server.getAddress().getPort();
        LogClient.get(host, Level.WARNING);
        Logger log = LogClient.get(host, Level.WARNING);
        // This record is below WARNING, so if it were sent, the next take would return it and the
        // assertion would fail.
        log.info("not sent");
        log.warning("disk full & slow");
        assertEquals("info=&level=WARNING&msg=disk+full+%26+slow", queries.take());
        log.log(Level.SEVERE, "failed", new Exception("no space"));
        assertEquals("info=no+space&level=SEVERE&msg=failed", queries.take());
        // An exception without a message drops the info parameter, while a record without an
        // exception sends it empty.
        log.log(Level.SEVERE, "failed", new Exception());
        assertEquals("level=SEVERE&msg=failed", queries.take());
        LogManager.getLogManager().reset();
    }
}
