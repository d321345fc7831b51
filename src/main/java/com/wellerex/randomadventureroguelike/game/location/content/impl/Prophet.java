/*
 * Location content for a prophet who offers a Quest fixed at construction. Opening the prophet
 * shows its dialog and marks it as found. print flags a prophet that has not yet been found with a
 * yellow exclamation mark. Accepting goes through the static accept, which hands the quest to the
 * activity and sets the player's current main quest to 1.
 */
package com.wellerex.randomadventureroguelike.game.location.content.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

import java.io.Serializable;

public class Prophet extends LocationContent implements Serializable {

    /**
     * The quest is set once and cannot be replaced; the name comes from a string resource at
     * construction and can be changed through setName.
     */
    private final Quest quest;
    private String name;
    private boolean foundByPlayer = false;

    public Prophet(RARActivity act, Quest quest) {
        super();

        this.setContentType(LocationContentType.PROPHET);
        this.name = act.getString(R.string.text_prophet_name);
        this.quest = quest;
    }

    /**
     * Static and takes the prophet as an argument; it accepts the prophet's quest first, then sets
     * the player's main quest value to 1.
     */
    public static void accept(GameActivity act, Prophet prophet) {
        prophet.getQuest().acceptQuest(act);
        act.getGame().getPlayer().setCurrentMainQuest(1);
    }

    public String getName() {
        return name;
    }

    public Quest getQuest() {
        return quest;
    }

    public boolean isFoundByPlayer() {
        return foundByPlayer;
    }

    /**
     * Shows the prophet dialog for the current player, then marks this prophet as found, which
     * removes the marker that print adds.
     */
    public void open(GameActivity activity) {
        activity.getNavigator().openProphetDialog(activity, this, activity.getGame().getPlayer());
        this.setFoundByPlayer(true);
    }

    @Override
    public void print(GameActivity activity) {

        String markLostName = "";
        // The exclamation mark stays until open has set foundByPlayer.
        if (!foundByPlayer) {
            markLostName = markLostName + "<font color=\"#f0f000\">!</font> ";
        }

        // Unlike in toString, the name here takes its color from the content type.
        activity.addText(markLostName + "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_theres) + StringUtils.getAOrAn(this.getContentType().toString()) + "</font>" + this.getContentType().getColor() + name + "</font> <font color=\"#FFFFFF\">" + activity.getString(R.string.text_prophet_looking) + "</font> <font color=\"#FFFFFF\">" + activity.getString(R.string.text_here) + "</font><font color=\"#FFFFFF\">.</font>");

    }

    public void setFoundByPlayer(boolean foundByPlayer) {
        this.foundByPlayer = foundByPlayer;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Wraps the name in a fixed font color that does not depend on the content type.
        return "<font color=\"#FE2EF7\">" + name + "</font>";
    }

}
