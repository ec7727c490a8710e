// Stand-in for the Minecraft server's net.minecraft.server.v1_10_R1.PlayerConnection: what is sent to a player's client.
package net.minecraft.server.v1_10_R1;

public class PlayerConnection {
	private final EntityPlayer player;

	public PlayerConnection(EntityPlayer player){
		this.player = player;
	}

	/** The client shows the chat component's text. */
	public void sendPacket(PacketPlayOutChat packet){
		player.getBukkitEntity().sendMessage(packet.getComponent().getText());
	}
}
