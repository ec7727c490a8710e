// Stand-in for the Minecraft server's net.minecraft.server.v1_10_R1.IChatBaseComponent: chat text read from its JSON form.
package net.minecraft.server.v1_10_R1;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public interface IChatBaseComponent {
	String getText();

	class ChatSerializer {
		/** The component that the JSON text describes. */
		public static IChatBaseComponent a(String json){
			StringBuilder text = new StringBuilder();
			collect(JsonParser.parseString(json), text);
			String shown = text.toString();
			return () -> shown;
		}

		private static void collect(JsonElement e, StringBuilder text){
			if(e.isJsonPrimitive()){
				text.append(e.getAsString());
			}else if(e.isJsonArray()){
				for(JsonElement part : e.getAsJsonArray()){
					collect(part, text);
				}
			}else if(e.isJsonObject()){
				JsonObject o = e.getAsJsonObject();
				if(o.has("text")){
					text.append(o.get("text").getAsString());
				}
				if(o.has("extra")){
					collect(o.get("extra"), text);
				}
			}
		}
	}
}
