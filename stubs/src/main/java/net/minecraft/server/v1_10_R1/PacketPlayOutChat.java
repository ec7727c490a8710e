// Stand-in for the Minecraft server's net.minecraft.server.v1_10_R1.PacketPlayOutChat: a chat line for the client.
package net.minecraft.server.v1_10_R1;

public class PacketPlayOutChat {
	private final IChatBaseComponent component;

	public PacketPlayOutChat(IChatBaseComponent component){
		this.component = component;
	}

	public IChatBaseComponent getComponent(){
		return component;
	}
}
