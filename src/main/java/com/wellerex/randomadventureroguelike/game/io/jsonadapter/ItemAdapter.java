/*
 * Converts Item objects to and from a JSON wrapper of the form {"type": runtime class simple name,
 * "properties": the object's fields}, so a subclass of Item can be stored and rebuilt. serialize
 * records the class name, and deserialize turns that name back into a class in the impl subpackage
 * of Item's package.
 */
package com.wellerex.randomadventureroguelike.game.io.jsonadapter;

import com.wellerex.randomadventureroguelike.game.items.Item;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class ItemAdapter implements JsonDeserializer<Item>, JsonSerializer<Item> {

	public static final String TAG = ItemAdapter.class.getSimpleName();

	@Override
	public Item deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) throws JsonParseException {
		JsonObject jsonObject = json.getAsJsonObject();
		// If the "type" member is missing, get returns null and getAsString throws. For type X the
		// class loaded is <Item's package>.impl.X, and a name with no such class becomes a
		// JsonParseException.
		String type = jsonObject.get("type").getAsString();
		JsonElement element = jsonObject.get("properties");
		try {
			return context.deserialize(element,
					Class.forName(Item.class.getPackage().getName() + ".impl." + type));
		} catch (ClassNotFoundException cnfe) {
			throw new JsonParseException("Unknown element type: " + type, cnfe);
		}
	}

	@Override
	public JsonElement serialize(Item src, Type typeOfSrc,
			JsonSerializationContext context) {
		JsonObject result = new JsonObject();
		result.add("type", new JsonPrimitive(src.getClass().getSimpleName()));
		result.add("properties",
				context.serialize(src, src.getClass()));
		return result;
	}
}
