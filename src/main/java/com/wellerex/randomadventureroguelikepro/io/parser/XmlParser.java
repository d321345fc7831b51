/*
 * Reads monster definitions from the monsters_data.xml asset with a pull parser and returns them
 * as a list of MonsterData. obtainMonstersData opens the asset and hands the parser to parseXML,
 * which walks the events. Each start tag goes through getMonsterData, which begins a new object on
 * a MonsterData tag or passes a child tag to setCurrentMonsterData to fill a field. Each closing
 * MonsterData tag adds the object to the list.
 */
package com.wellerex.randomadventureroguelikepro.io.parser;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.util.Log;

import com.wellerex.randomadventureroguelikepro.enums.MonsterAlign;
import com.wellerex.randomadventureroguelikepro.enums.MonsterAttackType;
import com.wellerex.randomadventureroguelikepro.enums.MonsterType;
import com.wellerex.randomadventureroguelikepro.generators.data.MonsterData;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlParser {
	private static final String TAG = XmlParser.class.getSimpleName();
	
	XmlPullParserFactory pullParserFactory;
	/**
	 * Supplies the application context whose assets hold the XML file.
	 */
	private Activity main;
	
	public XmlParser(Activity main) {
		this.main = main;
	}
	
	/**
	 * @param parser
	 *            The parser
	 * @param currentObj
	 *            The object that is being under the parser constructed. Think
	 *            of it as a by reference param for when it makes an object.
	 * @return The object that was just created, or the object that is under
	 *         construction, or null.
	 * @throws XmlPullParserException
	 * @throws IOException
	 */
	@Nullable
	private MonsterData getMonsterData(XmlPullParser parser,
			MonsterData currentObj) throws XmlPullParserException, IOException {
		// Tags that appear before the first MonsterData element are skipped, because currentObj is
		// still null at that point.
		String name = parser.getName();
		if (name.equals("MonsterData")) {
			currentObj = new MonsterData();
		} else if (currentObj != null) {
			setCurrentMonsterData(parser, currentObj, name);
		}
		return currentObj;
	}

	private List<MonsterData> parseXML(XmlPullParser parser)
			throws XmlPullParserException, IOException {
		// This stays null until the START_DOCUMENT event, which the parser reports first after
		// setInput, so the list exists before any END_TAG adds to it.
		List<MonsterData> monsters = null;
		int eventType = parser.getEventType();

		MonsterData currentMonster = null;

		while (eventType != XmlPullParser.END_DOCUMENT) {
			String name;
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				monsters = new ArrayList<MonsterData>();
				break;
			case XmlPullParser.START_TAG:
				currentMonster = getMonsterData(parser, currentMonster);
				break;
			case XmlPullParser.END_TAG:
				// The object is added only when its closing tag arrives, after all of its child
				// tags have set its fields.
				name = parser.getName();
				if (name.equalsIgnoreCase("MonsterData")
						&& currentMonster != null) {
					monsters.add(currentMonster);
				}
			}
			// Field tags never reach this loop as END_TAG events: nextText in
			// setCurrentMonsterData has already moved the parser onto their end tag, and next
			// steps past it.
			eventType = parser.next();
		}
		return monsters;
	}

	/**
	 * Reads the text of one field element and ignores unknown names. For example,
	 * <attack>5</attack> sets attack to 5. Non-numeric text or an unknown enum constant throws an
	 * unchecked exception that obtainMonstersData does not catch.
	 */
	private void setCurrentMonsterData(XmlPullParser parser,
			MonsterData currentMonster, String name)
			throws XmlPullParserException, IOException {
		if (name.equals("monsterId")) {
			currentMonster.setMonsterId(parser.nextText());
		} else if (name.equals("name")) {
			currentMonster.setName(parser.nextText());
		} else if (name.equals("description")) {
			currentMonster.setDescription(parser.nextText());
		} else if (name.equals("attack")) {
			currentMonster.setAttack(Integer.parseInt(parser.nextText()));
		} else if (name.equals("defense")) {
			currentMonster.setDefense(Integer.parseInt(parser.nextText()));
		} else if (name.equals("speed")) {
			currentMonster.setSpeed(Integer.parseInt(parser.nextText()));
		} else if (name.equals("goldMultiplier")) {
			currentMonster.setGoldMultiplier(Integer.parseInt(parser.nextText()));
		} else if (name.equals("align")) {
			currentMonster.setAlign(MonsterAlign.valueOf(parser.nextText()));
		} else if (name.equals("experienceMultiplier")) {
			currentMonster.setExperienceMultiplier(Integer.parseInt(parser.nextText()));
		} else if (name.equals("monsterType")) {
			currentMonster.setMonsterType(MonsterType.valueOf(parser.nextText()));
		} else if (name.equals("attackDescription")) {
			currentMonster.setAttackType(MonsterAttackType.valueOf(parser.nextText()));
		} 
	}

	/**
	 * Parses the xml file and gets the monsters data
	 */
	public List<MonsterData> obtainMonstersData() {
		Log.i(TAG, ">>>> Loading monsterData...");
		List<MonsterData> monstersData = null;
		try {
			pullParserFactory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = pullParserFactory.newPullParser();
			InputStream in_s = main.getApplicationContext().getAssets()
					.open("monsters_data.xml");
			// With namespace processing off, getName returns each element name as written.
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			// A null encoding lets the parser detect the encoding from the document.
			parser.setInput(in_s, null);
			monstersData = parseXML(parser);
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Log.i(TAG, ">>>> ...loaded! monstersData size: " + monstersData);
		return monstersData;
	}
}
