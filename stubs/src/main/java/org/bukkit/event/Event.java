// Stand-in for the Minecraft server's org.bukkit.event.Event: the events that implement Cancellable use the flag here.
package org.bukkit.event;

public abstract class Event {
	private boolean cancelled;

	public boolean isCancelled(){
		return cancelled;
	}

	public void setCancelled(boolean cancel){
		this.cancelled = cancel;
	}
}
