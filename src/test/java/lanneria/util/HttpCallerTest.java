/*
 * Starts a small HTTP server on a free loopback port before each test and stops it after. Its one
 * handler records the raw query of the last request and answers with a body ending in OK only for
 * the path /ok. The tests drive HttpCaller through main, capturing its output with StdOut, and
 * through setURL, setParameter and callURL. They check the boolean result and the query the server
 * received, and m_strQuery stays null when no request arrives.
 */
package lanneria.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class HttpCallerTest {
	private HttpServer m_server;
	private String m_strQuery;
	private String m_strBase;

	@Before
	public void startServer() throws Exception {
		m_server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		m_server.createContext("/", exchange -> {
			m_strQuery = exchange.getRequestURI().getRawQuery();
			byte[] body = (exchange.getRequestURI().getPath().equals("/ok") ? "Status: OK\n" : "denied").getBytes();
			// The declared length matches the body, and closing the body stream below ends the
			// exchange.
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		});
		m_server.start();
		m_strBase = "http://127.0.0.1:" + m_server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		m_server.stop(0);
	}

	@Test
	public void mainCallsTheServerWithTheParameter() throws Exception {
		// Arguments are the URL, already ending in "?", then a name and a value; the server sees
		// only "user=alice" as the query.
		String out = StdOut.capture(() -> HttpCaller.main(new String[] {m_strBase + "/ok?", "user", "alice"}));
		assertTrue(out, out.trim().endsWith("OK"));
		assertEquals("user=alice", m_strQuery);
	}

	@Test
	public void aBodyWithoutOkIsFalse() throws Exception {
		HttpCaller caller = new HttpCaller();
		caller.setURL(m_strBase + "/other?");
		caller.setParameter("id", "7");
		assertFalse(caller.callURL());
		assertEquals("id=7", m_strQuery);
	}

	@Test
	public void parametersAreJoinedByAmpersandsAndEncoded() throws Exception {
		HttpCaller caller = new HttpCaller();
		caller.setURL(m_strBase + "/ok?");
		caller.setParameter("id", "7");
		caller.setParameter("name", "a b&c");
		assertTrue(caller.callURL());
		// Compared as sets, so the order of the parameters is not fixed; form encoding turns the
		// space into "+" and "&" into "%26".
		assertEquals(new HashSet(Arrays.asList("id=7", "name=a+b%26c")), new HashSet(Arrays.asList(m_strQuery.split("&"))));
	}

	@Test
	public void noUrlIsFalseAndMissingArgumentsDoNotCall() throws Exception {
		// With no URL set, callURL returns false.
		assertFalse(new HttpCaller().callURL());
		// Only the URL is given, without a name-value pair, so no request is made and the recorded
		// query stays null.
		String out = StdOut.capture(() -> HttpCaller.main(new String[] {m_strBase + "/ok?"}));
		assertFalse(out.contains("OK"));
		assertEquals(null, m_strQuery);
	}
}
