/*
 * Defines every selectable action by pairing an opening HTML font tag with a string resource, so
 * menus can show each action in its own color. Comments group the constants into core, shop,
 * monster, world and quest actions, but the grouping has no effect in code. Both getText overloads
 * wrap the localized label in the stored tag and a closing tag, which gives an HTML fragment that
 * callers can render.
 */
package com.wellerex.randomadventureroguelike.game.enums;

import android.content.Context;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

/**
 * Option type
 */
public enum OptionType {

    // Core
    NONE("<font color=\"#FFFFFF\">", R.string.text_optiontype_none),
    WAIT("<font color=\"#a69eb3\">", R.string.text_optiontype_wait),
    INN("<font color=\"#2A93FF\">", R.string.text_optiontype_inn),
    COMBAT("<font color=\"#ff0000\">", R.string.text_optiontype_combat),
    RUN("<font color=\"#FFFFFF\">", R.string.text_optiontype_run),
    TRAVEL("<font color=\"#FFFFFF\">", R.string.text_optiontype_travel),
    TRAVELNORTH("<font color=\"#FFFFFF\">", R.string.text_optiontype_north),
    TRAVELEAST("<font color=\"#FFFFFF\">", R.string.text_optiontype_east),
    TRAVELWEST("<font color=\"#FFFFFF\">", R.string.text_optiontype_west),
    TRAVELSOUTH("<font color=\"#FFFFFF\">", R.string.text_optiontype_south),

    SHOP("<font color=\"#FFD769\">", R.string.text_optiontype_shop),
    BAR("<font color=\"#51C532\">", R.string.text_optiontype_bar),
    INVENTORY("<font color=\"#FFFFFF\">", R.string.text_optiontype_inventory),
    EQUIPMENT("<font color=\"#FFFFFF\">", R.string.text_optiontype_equipment),
    CHARACTER("<font color=\"#FFFFFF\">", R.string.text_optiontype_character),
    MAP("<font color=\"#FFFFFF\">", R.string.text_optiontype_map),
    HELP("<font color=\"#FFFFFF\">", R.string.text_optiontype_help),
    PORTAL("<font color=\"#f000f0\">", R.string.text_optiontype_portal),
    CONTINUE("<font color=\"#FFFFFF\">", R.string.text_optiontype_continue),
    RESTART("<font color=\"#FFFFFF\">", R.string.text_optiontype_restart),
    START("<font color=\"#FFFFFF\">", R.string.text_optiontype_start),
    BACK("<font color=\"#FFFFFF\">", R.string.text_optiontype_back),

    //Shop
    BUY("<font color=\"#FFD700\">", R.string.text_optiontype_buy),
    SELL("<font color=\"#FFD700\">", R.string.text_optiontype_sell),

    //Monster
    BUTCHER("<font color=\"#ff0000\">", R.string.text_optiontype_butchermonster),

    //World
    PICKUP("<font color=\"#FFFFFF\">", R.string.text_optiontype_pickup),
    FISH("<font color=\"#5085EF\">", R.string.text_optiontype_fish),
    MINE("<font color=\"#87421F\">", R.string.text_optiontype_mine),
    CHOPTREE("<font color=\"#98795F\">", R.string.text_optiontype_choptree),
    DIG("<font color=\"#87421F\">", R.string.text_optiontype_dig),

    SKILLMASTER("<font color=\"#a2569c\">", R.string.text_optiontype_skillmaster),
    CRAFTSHOP("<font color=\"#17b282\">", R.string.text_optiontype_craftshop),
    SKIN("<font color=\"#FFDCB2\">", R.string.text_optiontype_skin),
    TALK("<font color=\"#00f0f0\">", R.string.text_optiontype_talk),
    MERCHANT("<font color=\"#FFD700\">", R.string.text_optiontype_merchant),
    CHEST("<font color=\"#CC6600\">", R.string.text_optiontype_openchest),
    STASH("<font color=\"#CC6600\">", R.string.text_optiontype_stash),
    STASHINVENTORY("<font color=\"#CC6600\">", R.string.text_optiontype_stashinventory),
    STASHINCREASE("<font color=\"#CC6600\">", R.string.text_optiontype_stashincrease),
    GAMBLER("<font color=\"#FFD700\">", R.string.text_optiontype_gambler),
    GRAVE("<font color=\"#999999\">", R.string.text_optiontype_grave),
    /**
     * Shares its label resource with PICKUP, so both show the same text and differ only as
     * constants.
     */
    PICKUP_DROP("<font color=\"#FFFFFF\">", R.string.text_optiontype_pickup),
    JEWELER("<font color=\"#0EBFE9\">", R.string.text_optiontype_jeweler),
    LEGEND("<font color=\"#FFFFFF\">", R.string.text_optiontype_legend),

    //Quest
    QUESTITEMRETURN("<font color=\"#9F47BD\">", R.string.text_optiontype_quest_itemreturn),
    QUESTRESCUEFIND("<font color=\"#9F47BD\">", R.string.text_optiontype_quest_rescue),
    QUESTRESCUERETURN("<font color=\"#9F47BD\">", R.string.text_optiontype_quest_rescueend),

    WISE("<font color=\"#FE2EF7\">", R.string.text_optiontype_wise),
    FISHERMAN("<font color=\"#5085EF\">", R.string.text_optiontype_fisherman),
    MINER("<font color=\"#DDDDDD\">", R.string.text_optiontype_miner),
    FURRIER("<font color=\"#FFDCB2\">", R.string.text_optiontype_furrier),
    TREASUREHUNTER("<font color=\"#0EBFE9\">", R.string.text_optiontype_treasurehunter),
    LUMBERJACK("<font color=\"#98795F\">", R.string.text_optiontype_lumberjack),
    DRUID("<font color=\"#0EFF09\">", R.string.text_optiontype_druid),
    GEMOLOGIST("<font color=\"#0EBFE9\">", R.string.text_optiontype_gemologist),
    SHARE("<font color=\"#FFFFFF\">", R.string.text_optiontype_share),
    VILLAGER("<font color=\"#00f0f0\">", R.string.text_optiontype_villager),
    PROPHET("<font color=\"#FF8C00\">", R.string.text_optiontype_prophet),
    BANK("<font color=\"#FFD700\">", R.string.text_optiontype_bank);

    /**
     * Holds only the opening font tag, left unclosed here; getText adds the matching closing tag.
     */
    private final String color;
    /**
     * Android string resource id, resolved against the caller's context on each getText call, so
     * the label comes from whatever resources that context holds.
     */
    private final int textId;

    /**
     * Both fields are final, so each constant's color and label id are fixed once the class loads.
     */
    OptionType(String color, int textId) {
        this.color = color;
        this.textId = textId;
    }

    /**
     * Builds the color tag, then the localized label, then the closing tag; for WAIT this gives
     * the tag carrying #a69eb3, then the resolved text of text_optiontype_wait, then </font>. The
     * label is inserted unchanged, so any markup it contains becomes part of the fragment.
     */
    public String getText(GameActivity gameActivity) {
        return this.color + gameActivity.getString(textId) + "</font>";
    }

    /**
     * The same HTML fragment as getText(GameActivity), for any Context, such as the shop activity.
     */
    public String getText(Context context) {
        // Gives the same output as the GameActivity overload when both resolve the same resources,
        // so the two bodies must stay alike for labels to match across screens.
        return this.color + context.getString(textId) + "</font>";
    }
}
