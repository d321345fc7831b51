/*
 * Location content for a named villager with a dialog line drawn at random at construction and an
 * optional quest. print and toString build HTML font markup for the game log, and the two dialog
 * helpers pass the coloured name to the activity's navigator so the opened dialog shows who is
 * speaking.
 */
package com.wellerex.randomadventureroguelike.game.location.content.impl;

import android.content.Context;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

import java.io.Serializable;

public class Villager extends LocationContent implements Serializable {

	private static final long serialVersionUID = 2339960983154281654L;

	private String name;
	private String dialog;
	/**
	 * Null means no quest; print and the option menu then leave out the yellow exclamation mark.
	 */
	private Quest quest;

	public Villager(String name, Context context) {
		super();
		setContentType(LocationContentType.VILLAGER);
		this.name = name;
		this.dialog = RandomUtils.getRandomVillagerDialog(context);
	}

	/**
	 * Builds the walking-by sentence that both branches of print reuse.
	 */
	private String isWalkingBy(GameActivity main) {
		return "<font color=\"#00f0f0\">" + name + "</font> <font color=\"#FFFFFF\">" + main.getString(R.string.text_villager_walking) + "</font><font color=\"#FFFFFF\">.</font>";
	}
	
	public String getDialog() {
		return dialog;
	}

	public String getName() {
		return name;
	}

	public Quest getQuest() {
		return quest;
	}
	
	public void openVillagerAnswerDialog(GameActivity main, String answer) {
		main.getNavigator().openVillagerAnswerDialog(main, toString(), answer);
	}
	
	public void openVillagerNoQuestDialog(GameActivity main) {
		main.getNavigator().openVillagerNoQuestDialog(main, toString());
	}
	
	@Override
	public void print(GameActivity main) {
		if(quest != null)
			main.addText("<font color=\"#f0f000\">!</font> " + isWalkingBy(main));
		else
			main.addText(isWalkingBy(main));
	}

	public void setDialog(String dialog) {
		this.dialog = dialog;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setQuest(Quest quest) {
		this.quest = quest;
	}

	/**
	 * Wraps the name in the same cyan tag used by isWalkingBy, so dialogs show the name in the
	 * colour the log uses.
	 */
	@Override
	public String toString() {
		return "<font color=\"#00f0f0\">" + name + "</font>";
	}

}
