/*
 * Reads monster definitions from the app asset monsters_data.xml into a list of MonsterData
 * objects. obtainMonstersData opens the asset and a pull parser, then parseXML walks the event
 * stream. Each MonsterData start tag begins a new object, and getMonsterData routes every other
 * start tag to setCurrentMonsterData, which fills one field from the element's text. The
 * MonsterData end tag appends the object to the list. Checked parser and I/O errors are logged and
 * give a null list.
 */
package com.wellerex.randomadventureroguelike.game.io.parser;

import android.content.Context;
import android.support.annotation.Nullable;

import com.wellerex.randomadventureroguelike.game.enums.MonsterAlign;
import com.wellerex.randomadventureroguelike.game.enums.MonsterAttackType;
import com.wellerex.randomadventureroguelike.game.enums.MonsterType;
import com.wellerex.randomadventureroguelike.game.generators.data.MonsterData;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import timber.log.Timber;

public class XmlParser {

    private static final String TAG = XmlParser.class.getSimpleName();

    /**
     * Replaced with a new factory on every obtainMonstersData call.
     */
    XmlPullParserFactory pullParserFactory;
    private Context mContext;

    public XmlParser(Context context) {
        mContext = context;
    }

    /**
     * Returns the object that later tags should fill: a fresh one on a MonsterData tag, otherwise
     * the one passed in. That stays null for tags seen before the first MonsterData, so those tags
     * are ignored.
     */
    @Nullable
    private MonsterData getMonsterData(XmlPullParser parser, MonsterData currentMonsterData) throws XmlPullParserException, IOException {
        String name = parser.getName();

        if (name.equals("MonsterData")) {
            currentMonsterData = new MonsterData();
        } else if (currentMonsterData != null) {
            setCurrentMonsterData(parser, currentMonsterData, name);
        }

        return currentMonsterData;
    }

    private List<MonsterData> parseXML(XmlPullParser parser) throws XmlPullParserException, IOException {
        List<MonsterData> monsterDataList = null;
        int eventType = parser.getEventType();
        MonsterData currentMonsterData = null;

        while (eventType != XmlPullParser.END_DOCUMENT){
            switch (eventType){
                case XmlPullParser.START_DOCUMENT:
                    // A parser whose input was just set starts at this event, so the list is
                    // created on the first pass.
                    monsterDataList = new ArrayList<>();
                    break;
                case XmlPullParser.START_TAG:
                    currentMonsterData = getMonsterData(parser, currentMonsterData);
                    break;
                case XmlPullParser.END_TAG:
                    // Field elements never reach this case, because nextText in
                    // setCurrentMonsterData already consumed their end tags; only container end
                    // tags arrive here.
                    if (parser.getName().equalsIgnoreCase("MonsterData")
                            && currentMonsterData != null) {
                        monsterDataList.add(currentMonsterData);
                    }
            }

            eventType = parser.next();
        }
        return monsterDataList;
    }

    /**
     * Each recognised element's text is read with nextText, which leaves the parser on that
     * element's end tag; unrecognised names are passed over without reading. Numeric fields go
     * through Integer.parseInt and enum fields through valueOf. Text such as "ten", or a name that
     * is not an enum constant, therefore throws an unchecked exception that obtainMonstersData
     * does not catch.
     */
    private void setCurrentMonsterData(XmlPullParser parser, MonsterData currentMonsterData, String name) throws XmlPullParserException, IOException {
        if (name.equals("monsterId")) {
            currentMonsterData.setMonsterId(parser.nextText());
        } else if (name.equals("name")) {
            currentMonsterData.setName(parser.nextText());
        } else if (name.equals("description")) {
            currentMonsterData.setDescription(parser.nextText());
        } else if (name.equals("attack")) {
            currentMonsterData.setAttack(Integer.parseInt(parser.nextText()));
        } else if (name.equals("defense")) {
            currentMonsterData.setDefense(Integer.parseInt(parser.nextText()));
        } else if (name.equals("speed")) {
            currentMonsterData.setSpeed(Integer.parseInt(parser.nextText()));
        } else if (name.equals("goldMultiplier")) {
            currentMonsterData.setGoldMultiplier(Integer.parseInt(parser.nextText()));
        } else if (name.equals("align")) {
            currentMonsterData.setAlign(MonsterAlign.valueOf(parser.nextText()));
        } else if (name.equals("experienceMultiplier")) {
            currentMonsterData.setExperienceMultiplier(Integer.parseInt(parser.nextText()));
        } else if (name.equals("monsterType")) {
            currentMonsterData.setMonsterType(MonsterType.valueOf(parser.nextText()));
        } else if (name.equals("attackDescription")) {
            // The attackDescription element must hold a MonsterAttackType constant name, not free
            // text.
            currentMonsterData.setAttackType(MonsterAttackType.valueOf(parser.nextText()));
        }
    }

    public List<MonsterData> obtainMonstersData(){
        List<MonsterData> monsterDataList = null;
        try {
            pullParserFactory  = XmlPullParserFactory.newInstance();
            XmlPullParser parser = pullParserFactory.newPullParser();

            // The file is read from the application's assets through the application context.
            InputStream is = mContext.getApplicationContext().getAssets().open("monsters_data.xml");

            // With namespace processing off, tag names come back as written, prefixes included, so
            // the plain string comparisons match raw names.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // A null encoding lets the parser detect the encoding from the document itself.
            parser.setInput(is, null);

            monsterDataList = parseXML(parser);

        } catch (XmlPullParserException e) {
            Timber.e(e, "XmlPullParserException!");
        } catch (IOException e) {
            Timber.e(e, "IOException!");
        }
        // Null when creating the parser, opening the asset or parsing failed with a checked
        // exception.
        return monsterDataList;
    }

}
