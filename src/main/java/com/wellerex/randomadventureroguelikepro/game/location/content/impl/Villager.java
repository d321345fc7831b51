/*
 * Villager content at a location, holding a name, a dialog line picked at random when built, and
 * an optional quest. It prints a walking line into the activity, and can open a non-cancelable
 * prompt screen with one OK button, showing either a given answer or the fixed no-quest text; the
 * colored name from toString is the title of both.
 */
package com.wellerex.randomadventureroguelikepro.game.location.content.impl;

import android.content.Intent;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.android.activity.PrompterBaseActivity;
import com.wellerex.randomadventureroguelikepro.enums.LocationContentType;
import com.wellerex.randomadventureroguelikepro.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelikepro.utils.RandomUtils;

import java.io.Serializable;

public class Villager extends LocationContent implements Serializable {

	private static final long serialVersionUID = 2339960983154281654L;

	private String name;

	private String dialog;
	
	/**
	 * Null until setQuest is called; the constructor leaves it unset.
	 */
	private Quest quest;

	public Villager(String name, GameActivity main) {
		super();
		setContentType(LocationContentType.VILLAGER);
		this.name = name;
		// The line comes from RandomUtils using the activity, so two villagers may get different
		// lines; setDialog can replace it later.
		this.dialog = RandomUtils.getRandomVillagerDialog(main);
	}

	public String getDialog() {
		return dialog;
	}

	public String getName() {
		return name;
	}

	/**
	 * @return the quest
	 */
	public Quest getQuest() {
		return quest;
	}

	/**
	 * Starts PrompterBaseActivity with this text, an OK label, the colored name as title and
	 * cancelable false, passing 19 to main.open; the answer is sent as is, so any markup must
	 * already be in it.
	 */
	public void openAnswerDialog(GameActivity main, String answer) {
		Intent questDialog = new Intent(main, PrompterBaseActivity.class);
		questDialog.putExtra("text", answer);
		questDialog.putExtra("accept", main.getString(R.string.text_ok));
		questDialog.putExtra("title", toString());
		questDialog.putExtra("cancelable", false);
		main.open(questDialog, 19);
	}

	public void openNoQuestDialog(GameActivity main) {
		// Same prompt as openAnswerDialog, but the text is the no-quest string resource wrapped in
		// a white font tag.
		String answer = "<font color=\"#FFFFFF\">"
				+ main.getString(R.string.text_villager_dialog_not_quest)
				+ "</font>";
		Intent questDialog = new Intent(main, PrompterBaseActivity.class);
		questDialog.putExtra("text", answer);
		questDialog.putExtra("accept", main.getString(R.string.text_ok));
		questDialog.putExtra("title", toString());
		questDialog.putExtra("cancelable", false);
		main.open(questDialog, 19);
	}

	@Override
	public void print(GameActivity main) {
		// Appends the colored name, then the walking text and a period, each in white.
		main.addText(toString() + " <font color=\"#FFFFFF\">" + main.getString(R.string.text_villager_walking)
				+ "</font><font color=\"#FFFFFF\">.</font>");
	}

	public void setDialog(String dialog) {
		this.dialog = dialog;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @param quest
	 *            the quest to set
	 */
	public void setQuest(Quest quest) {
		this.quest = quest;
	}

	@Override
	public String toString() {
		// The name is wrapped in a cyan font tag, so the name shown in titles and printed text
		// carries that color.
		return "<font color=\"#00f0f0\">" + name + "</font>";
	}

	
}
