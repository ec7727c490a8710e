// Stand-in for the Minecraft server's org.bukkit.event.block.LeavesDecayEvent.
package org.bukkit.event.block;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class LeavesDecayEvent extends Event implements Cancellable {
}
