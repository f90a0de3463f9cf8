/*
 * Stand-in for the engine's master server (no real one can be reached here): a small HTTPS server
 * on a loopback port that answers /Android/Engine/master.aspx with the text of a reply file, so
 * that Update app and Upgrade app get their data over HTTPS. Every stand-in in a JVM serves under
 * the same throwaway self-signed certificate for localhost, made once by the JDK's keytool, so that
 * any number can run at once; starting one makes this JVM's HTTPS connections trust that
 * certificate alone.
 */
package android.engine;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class MasterServer {
	private static final char[] PASSWORD = "masterserver".toCharArray();
	private final HttpsServer server;
	private static SSLContext ssl;

	/** Serves reply's contents on port of the loopback address. */
	public MasterServer(int port, final File reply) throws Exception {
		if (ssl == null)
			ssl = selfSigned();
		server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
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

	/** A key and certificate for localhost, trusted by the context's own trust managers. */
	private static SSLContext selfSigned() throws Exception {
		File store = File.createTempFile("masterserver", ".p12");
		store.delete();
		String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
		Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "localhost", "-keyalg", "RSA",
				"-keysize", "2048", "-validity", "1", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1",
				"-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", new String(PASSWORD))
				.redirectErrorStream(true).start();
		process.getInputStream().readAllBytes();
		if (process.waitFor() != 0)
			throw new IOException("keytool could not make the certificate");
		KeyStore keys = KeyStore.getInstance("PKCS12");
		InputStream in = new FileInputStream(store);
		keys.load(in, PASSWORD);
		in.close();
		store.delete();
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keys, PASSWORD);
		TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		trustManagers.init(keys);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
		return context;
	}

	public void start() {
		HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
		server.start();
	}

	/** Stops at once and frees the port. */
	public void stop() {
		server.stop(0);
	}
}
