package me.garlaLix.ServerOpsProtector;

import static org.junit.jupiter.api.Assertions.assertEquals;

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
		config = dir.resolve("ServerOpsProtector/config.yml");
		Files.createDirectories(config.getParent());
		Files.writeString(config, text);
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
}
