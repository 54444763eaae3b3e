/*
 * Runs the plugin through the stub Server, feeding input lines and capturing what it prints, with
 * the data folder in a temporary directory. Runs within one test share that directory, so their
 * log files build up across runs.
 */
package Loggers;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	/**
	 * System.out is restored in finally, so output from later runs is not lost if Server.main
	 * throws.
	 */
	String run(String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(printed));
		try {
			Server.main(new String[] {folder.getRoot().getPath()});
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}
	
	String log(String name) throws Exception {
		return new String(Files.readAllBytes(new File(folder.getRoot(), "plugins/Logger/" + name).toPath()));
	}
	
	@Test
	public void commandsAnswer() throws Exception {
		assertTrue(run("Steve /Logger Help").matches("(?s).*/Logger Help.*/Logger Web.*/Logger Info.*"));
		assertTrue(run("Steve /logger web").contains("action=OPEN_URL"));
		String info = run("Steve /Logger Info");
		assertTrue(info.contains("action=RUN_COMMAND"));
		// Takes the text between "value=" and the last ")" as the command the info message would
		// run, then sends it back as Steve.
		String click = info.substring(info.indexOf("value=") + 6, info.lastIndexOf(")"));
		assertTrue(run("Steve " + click).contains("plugin works!"));
	}
	
	@Test
	public void wrongCallsGetHintOrNothing() throws Exception {
		// Only the name Steve then passes the stub Player's permission check.
		System.setProperty("ops", "Steve");
		assertTrue(run("console Logger Help").contains("can only be used in the game!"));
		// Splitting on the hint and subtracting one counts how often it was printed, 3 over the
		// three calls.
		assertEquals(3, run("Steve /Logger", "Steve /Logger a b", "Steve /Logger a b c").split("Usage /Logger Help").length - 1);
		assertEquals("", run("Steve /Logger a b c d", "Steve /Logger Nope", "Alex /Logger Info"));
	}
	
	@Test
	public void chatAndCommandsAreLogged() throws Exception {
		// The second run adds to the same files, so the expected text spans both runs. Command
		// lines appear only in CommandLog and chat lines only in ChatLog.
		run("Steve hello", "Steve /Logger Help", "Alex hi there");
		run("Alex /Logger Web", "Steve again");
		assertEquals("Steve: hello\nAlex: hi there\nSteve: again\n", log("ChatLog.yml"));
		assertEquals("Steve: /Logger Help\nAlex: /Logger Web\n", log("CommandLog.yml"));
	}
}
