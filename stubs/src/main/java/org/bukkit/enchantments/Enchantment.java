// Stand-in for the Minecraft server's org.bukkit.enchantments.Enchantment: only the type, as the plug-in names it.
package org.bukkit.enchantments;

public abstract class Enchantment {
}
