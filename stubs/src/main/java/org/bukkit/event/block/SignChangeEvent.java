// Stand-in for the Minecraft server's org.bukkit.event.block.SignChangeEvent: the four lines a player writes on a sign.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class SignChangeEvent extends Event implements Cancellable {
	private final Player player;
	private final String[] lines;

	public SignChangeEvent(Player player, String[] lines){
		this.player = player;
		this.lines = lines;
	}

	public Player getPlayer(){ return player; }
	public String[] getLines(){ return lines; }
	public String getLine(int index){ return lines[index]; }
	public void setLine(int index, String line){ lines[index] = line; }
}
