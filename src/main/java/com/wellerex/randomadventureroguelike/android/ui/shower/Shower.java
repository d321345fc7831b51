/*
 * Shower keeps a GameActivity and forwards each show request to the matching screen helper, always
 * passing that activity as the first argument and adding nothing of its own. Every helper is
 * reached through a static call except equipment, which gets a new ShowerEquipment instance on
 * each call.
 */
package com.wellerex.randomadventureroguelike.android.ui.shower;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;

import java.io.Serializable;

public class Shower implements Serializable {

	private static final long serialVersionUID = 7921731710955316141L;
	/**
	 * Transient, so Java serialization skips it: a deserialized Shower holds null here, and each
	 * forward then passes null to its helper until a new Shower is built with an activity.
	 */
	private transient GameActivity main;

	public Shower(GameActivity main) {
		this.main = main;
	}

	public void showChooseIsland() {
		ShowerIsland.show(main);
	}

	public void showCombat(final Monster monster, boolean playerAttacks, GameActivity.GameActivityResultCallback callback) {
		ShowerCombat.show(main, monster, playerAttacks, callback);
	}

	public void showCraft() {
		ShowCraft.showCraft(main);
	}

	public void showCraftshop() {
		ShowerCraftShop.showCraftShop(main);
	}

	public void showEquipment() {
		new ShowerEquipment().showEquipment(main);
	}

	public void showInventory() {
		ShowerInventory.show(main);
	}

	public void showMap(Player player) {
		ShowerMap.show(main, player);
	}

	public void showPets() {
		ShowerPets.showPets(main);
	}

	public void showQuests() {
		ShowerQuests.showQuests(main);
	}

	public void showShop(OptionType ot) {
		ShowerShop.showShop(main, ot);
	}

	public void showSkills() {
		ShowerSkills.showSkills(main);
	}

	public void showStash(boolean storage) {
		ShowerStash.show(main, storage);
	}

	public void showStatus() {
		ShowerStatus.showStatus(main);
	}
}
