package com.github.zalmefen.log;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.concurrent.*;
import java.util.logging.*;
import org.junit.Test;

public class LogClientTest {

    BlockingQueue<String> queries = new LinkedBlockingQueue<>();

    @Test
    public void sendsRecordsAtOrAboveLevel() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/log", exchange -> {
            queries.add(exchange.getRequestURI().getRawQuery());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        Logger log = LogClient.get("http://localhost:" + server.getAddress().getPort(), Level.WARNING);
        log.info("not sent");
        log.warning("disk full & slow");
        assertEquals("info=&level=WARNING&msg=disk+full+%26+slow", queries.poll(9, TimeUnit.SECONDS));
        log.log(Level.SEVERE, "failed", new Exception("no space"));
        assertEquals("info=no+space&level=SEVERE&msg=failed", queries.poll(9, TimeUnit.SECONDS));
        log.log(Level.SEVERE, "failed", new Exception());
        assertEquals("level=SEVERE&msg=failed", queries.poll(9, TimeUnit.SECONDS));
        assertEquals(0, queries.size());
        LogManager.getLogManager().reset();
        server.stop(0);
    }
}
