// Stand-in for the Minecraft server's org.bukkit.command.CommandSender: whoever runs a command.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
	boolean hasPermission(String name);
	String getName();
}
