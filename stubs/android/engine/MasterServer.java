/*
 * Stand-in for the engine's master server (no real one can be reached here): a small HTTP server
 * on a loopback port that answers /Android/Engine/master.aspx with the text of a reply file, so
 * that Update app and Upgrade app get their data over HTTP.
 */
package android.engine;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class MasterServer {
	private final HttpServer server;

	/** Serves reply's contents on port of the loopback address. */
	public MasterServer(int port, final File reply) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/Android/Engine/master.aspx", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				byte[] body = Files.readAllBytes(reply.toPath());
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
	}

	public void start() {
		server.start();
	}

	/** Stops at once and frees the port. */
	public void stop() {
		server.stop(0);
	}
}
