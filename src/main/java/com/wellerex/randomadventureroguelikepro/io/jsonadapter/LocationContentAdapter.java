/*
 * Converts LocationContent objects to and from a {"type", "properties"} JSON wrapper so that
 * subclasses survive a round trip. serialize stores the runtime class's simple name next to its
 * fields. deserialize resolves that name to a class in the impl subpackage of LocationContent's
 * package and lets Gson fill it from "properties".
 */
package com.wellerex.randomadventureroguelikepro.io.jsonadapter;

import android.util.Log;

import com.wellerex.randomadventureroguelikepro.game.location.content.LocationContent;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class LocationContentAdapter implements JsonDeserializer<LocationContent>, JsonSerializer<LocationContent> {

	private static final String TAG = LocationContentAdapter.class.getSimpleName();
	
	@Override
	public LocationContent deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) throws JsonParseException {
		JsonObject jsonObject = json.getAsJsonObject();
		String type = jsonObject.get("type").getAsString();
        JsonElement element = jsonObject.get("properties");
        // An unknown type name is only logged, not thrown, and the null left here is returned, so
        // callers can receive null for content they cannot resolve.
        LocationContent content = null;
        try {
			content = context.deserialize(element, Class.forName(LocationContent.class.getPackage().getName() + ".impl." + type));
		} catch (ClassNotFoundException e) {
			Log.e(TAG, ">>>> Exception deserializing: " + type, e);
		}
        return content;
	}

	@Override
	public JsonElement serialize(LocationContent src, Type typeOfSrc,
			JsonSerializationContext context) {
		String simplename = src.getClass().getSimpleName();
		
		JsonObject result = new JsonObject();
        result.add("type", new JsonPrimitive(simplename));
        // Serializing with the runtime class writes the subclass's own fields rather than only
        // those declared by LocationContent.
        result.add("properties",
                context.serialize(src, src.getClass()));
        return result;
	}

}
