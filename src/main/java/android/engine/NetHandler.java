package android.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** HTTP GETs for the engine: the master server's reply and the upgraded apps' icons. */
public class NetHandler {
	static final int TIMEOUT = 5000;

	public NetHandler(Context context) {
	}

	/** The body as text, or null on any failure or an answer other than 200. */
	public String getDataFrmUrl(String url) {
		try {
			InputStream in = open(url);
			if (in == null)
				return null;
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			copy(in, body);
			return body.toString("UTF-8");
		} catch (Exception e) {
			return null;
		}
	}

	/** The picture at the url, or null on any failure. */
	public Bitmap getImageFromUrl(String url) {
		try {
			InputStream in = open(url);
			if (in == null)
				return null;
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			return bitmap;
		} catch (Exception e) {
			return null;
		}
	}

	/** The body's stream of a GET with short timeouts, or null when the answer is not 200. */
	static InputStream open(String url) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(TIMEOUT);
		connection.setReadTimeout(TIMEOUT);
		if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
			connection.disconnect();
			return null;
		}
		return connection.getInputStream();
	}

	/** Copies in to out, then closes in. */
	static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;)
			out.write(buffer, 0, n);
		in.close();
	}
}
