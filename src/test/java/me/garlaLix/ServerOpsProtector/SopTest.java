package me.garlaLix.ServerOpsProtector;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

class SopTest
{
	@TempDir
	Path dir;
	Path config;
	ByteArrayOutputStream out = new ByteArrayOutputStream();

	// Alice is an operator.
	Bukkit start(String text, String... lines) throws Exception
	{
		// The file must sit in the plug-in's data folder under the temporary directory, or
		// enabling would find no settings to read.
		config = dir.resolve("ServerOpsProtector/config.yml");
		Files.createDirectories(config.getParent());
		Files.writeString(config, text);
		// Redirected before enabling, so the enable message is captured as well.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		Bukkit server = new Bukkit("Alice");
		server.enable(dir.toFile());
		for (String line : lines)
			server.type(line);
		return server;
	}

	List<String> out()
	{
		return out.toString(StandardCharsets.UTF_8).lines().toList();
	}

	void assertFileHolds(String key, Object value) throws Exception
	{
		// The bundled defaults with one key overridden; the whole parsed file must equal this map,
		// so an extra or missing key also fails.
		Map<String, Object> expected = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
		expected.put(key, value);
		assertEquals(expected, new Yaml().load(Files.readString(config)));
	}

	@Test
	void enableWritesEveryDefaultAndKeepsTheFilesValues() throws Exception
	{
		start("kick: true\n");
		assertFileHolds("kick", true);
	}

	@Test
	void revertWritesTheDefaultsBack() throws Exception
	{
		Bukkit server = start("ban: true\n");
		var revert = server.plugin.commands.get("soprevertc");
		revert.executor.onCommand(server.getConsoleSender(), revert, "", null);
		assertFileHolds("ban", false);
		assertFalse(server.plugin.getConfig().getBoolean("ban"));
		assertEquals("§aServer Ops Protect Config Reverted!", out().get(1));
	}

	@Test
	void reloadForOperatorsOnly() throws Exception
	{
		Bukkit server = start("");
		// This is written after enabling, so it takes effect only once an operator reloads.
		Files.writeString(config, "setCanceled: false\n");
		// Alice is not online until she types, so Steve's first try reaches only the console; her
		// reload then lets his second /op run, while both are still told.
		for (String line : List.of("Steve /sopreloadc", "Steve /op S", "Alice /sopreloadc", "Steve /op S"))
			server.type(line);
		String tried = "Steve Just tried to run /op S";
		assertEquals(List.of("[to Steve] /sopreloadc", tried, tried, "[to Alice] " + tried,
				"Steve issued server command: /op S"), out().subList(1, 6));
	}

	@Test
	void defaultsCancelOpAndTellConsoleAndOperators() throws Exception
	{
		// Alice types first so she is online to be told; upper case and the minecraft: prefix are
		// still caught, while a bare /op or /opx passes.
		start("", "Alice /list", "Steve /OP S", "Steve /minecraft:op S", "Steve /op", "Steve /opx S");
		String upper = "Steve Just tried to run /OP S", namespaced = "Steve Just tried to run /minecraft:op S";
		assertEquals(List.of("Alice issued server command: /list", upper, "[to Alice] " + upper, namespaced,
				"[to Alice] " + namespaced, "Steve issued server command: /op", "Steve issued server command: /opx S"),
				out().subList(1, 8));
	}

	@Test
	void eachSettingActsOnItsOwn() throws Exception
	{
		start("setCanceled: false\nforceDeop: true\nban: true\nnotifyconsole: false\n", "Steve /op S");
		// The second run's enable message falls between the two runs' lines, and &c in kickMessage
		// comes back as §c.
		start("kick: true\nkickMessage: '&cOut'\n", "Steve /op S");
		assertEquals(List.of("Steve was kicked: Banned for executing command /op", "Steve banned: true",
				"Steve issued server command: /deop Steve", "§aOp Protector Beta Was Enabled!",
				"Steve Just tried to run /op S", "Steve was kicked: §cOut"), out().subList(1, 7));
	}

	@Test
	void specialOperatorsPassWhileOthersAreCanceled() throws Exception
	{
		// Bob, though not an operator, passes through solist; nobody online is an operator, so
		// only the console hears of Steve.
		start("specialoperators: true\nsolist: [Bob]\n", "Bob /op S", "Steve /op S");
		assertEquals(List.of("Bob issued server command: /op S", "Steve Just tried to run /op S"),
				out().subList(2, out().size()));
	}
}
