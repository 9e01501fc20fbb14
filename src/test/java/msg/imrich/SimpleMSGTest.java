package msg.imrich;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import main.imrich.main_2;

import org.junit.Test;

import standin.Server;

// Each test types lines into the stand-in server and reads what it prints.
public class SimpleMSGTest {
	static final String P = main_2.msgprefix, DENIED = P + "§cI'm sorry but you can't use this command";

	static String run(String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes("UTF-8")));
		System.setOut(new PrintStream(buf, true, "UTF-8"));
		try {
			Server.main(null);
		} finally {
			System.setOut(out);
		}
		// The leading newline lets has match the very first printed line, which has no newline
		// before it.
		return "\n" + buf.toString("UTF-8");
	}

	static void has(String out, String... lines) {
		// Wrapping each expected block in newlines rules out partial-line matches, and a block
		// holding several lines also fixes their order.
		for (String line : lines) assertTrue(out, out.contains("\n" + line + "\n"));
	}

	@Test
	public void enablesAndDisables() throws Exception {
		// With only "stop" typed, the output is just what the plug-in prints when enabled and
		// disabled.
		assertEquals("\nSimpleMSG is active now\nSimpleMSG is inactive now\n", run("stop"));
	}

	@Test
	public void msgFromPlayer() throws Exception {
		String out = run("join Alice msg", "join Bob", "join Carl", "Alice /msg Bob hello &a!",
				"Alice /msg", "Alice /msg Bob", "Alice /msg Alice hi", "Alice /msg Dave hi", "Carl /msg Bob hi");
		String msg = P + "Alice§8 >> Bob§8 >>§7 hello §a!", usage = "[Alice] " + P + "§cusage: /msg [player] [message]";
		// Alice's bare "/msg" prints usage, then the server echoes "/msg" for the false return,
		// then "/msg Bob" prints usage again.
		has(out, "[Alice] " + msg, "[Bob] " + msg + "\n" + usage, "[Carl] " + DENIED, usage + "\n[Alice] /msg\n" + usage,
				"[Alice] " + P + "§cYou can't write a message to yourself", "[Alice] " + P + "§cThis player isn't online");
	}

	@Test
	public void msgFromConsole() throws Exception {
		String out = run("join Bob", "/msg Bob hi", "/msg", "/msg Bob", "/msg Dave hi");
		String msg = P + "§6Console§8 >> Bob§8 >>§7 hi", usage = P + "§cusage: /msg [player] [message]";
		has(out, msg, "[Bob] " + msg + "\n" + usage, usage + "\n/msg\n" + usage, P + "§cThis player isn't online");
	}

	@Test
	public void reply() throws Exception {
		// Dana may reply but has no partner, the console is refused, and Bob's partner Alice has
		// quit before his last reply.
		String out = run("join Alice msg msg.r", "join Bob msg.r", "join Carl msg", "join Dana msg.r", "Alice /msg Bob hi",
				"Bob /r yo", "Alice /r ok", "/r x", "Carl /r x", "Dana /r x", "Bob /r", "quit Alice", "Bob /r x");
		String ok = P + "Alice§8 >> Bob§8 >>§7 ok";
		has(out, "[Alice] " + P + "Bob§8 >> Alice§8 >>§7 yo\n[Alice] " + ok + "\n[Bob] " + ok,
				"[MSG] You can't use this command in the console", "[Carl] " + DENIED, "[Dana] " + P + "§cNobody messaged you!",
				"[Bob] " + P + "§cusage: /r [message]", "[Bob] " + P + "§cThe last player you messaged is offline.");
	}
}
