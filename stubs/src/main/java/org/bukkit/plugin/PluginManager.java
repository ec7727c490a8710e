// Stand-in for the Minecraft server's org.bukkit.plugin.PluginManager: the loaded plug-ins and their event handlers.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private record Handler(EventPriority priority, Listener listener, Method method){
	}

	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final List<Handler> handlers = new ArrayList<Handler>();

	public List<JavaPlugin> getPlugins(){
		return plugins;
	}

	/** Loads the plug-in whose plugin.yml the class loader holds. */
	public JavaPlugin loadPlugin(ClassLoader loader) throws Exception {
		JavaPlugin plugin = JavaPlugin.load(loader);
		plugins.add(plugin);
		return plugin;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin){
		for(Method m : listener.getClass().getMethods()){
			EventHandler h = m.getAnnotation(EventHandler.class);
			if(h != null && m.getParameterCount() == 1 && Event.class.isAssignableFrom(m.getParameterTypes()[0])){
				handlers.add(new Handler(h.priority(), listener, m));
			}
		}
		handlers.sort(Comparator.comparing(Handler::priority));
	}

	/** Hands the event to every handler of its type, lowest priority first; a handler's exception is printed. */
	public <T extends Event> T callEvent(T event){
		for(Handler h : handlers){
			if(h.method().getParameterTypes()[0].isInstance(event)){
				try{
					h.method().invoke(h.listener(), event);
				}catch(InvocationTargetException e){
					System.out.println("Could not pass event "+event.getClass().getSimpleName()+" to "+h.method().getName());
					e.getCause().printStackTrace(System.out);
				}catch(IllegalAccessException e){
					throw new IllegalStateException(e);
				}
			}
		}
		return event;
	}
}
