/*
 * Dispatches a general option button press by the Option's type. Restart exits the game, and buy
 * and sell open the trader that matches the current location, or the generic shop. The stash types
 * open or extend the stash, and any other type is passed to Game.makeTurn as a turn. Both trader
 * helpers test the location in the same fixed order.
 */
package com.wellerex.randomadventureroguelike.android.ui.listeners.impl;

import android.view.View;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.listeners.BaseOnClickListener;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.options.Option;

public class OnOptionButtonListener extends BaseOnClickListener {

	private Option option;
	
	public OnOptionButtonListener(GameActivity main, Option option) {
	    super(main);
        this.option = option;
	}
	
	/**
	 * The first matching location check wins, so a location that reports more than one trader type
	 * opens the earlier one. A location that matches none falls back to the activity's shop.
	 */
	private void checkTypeOfBuy(final Game game) {
		if (game.getLocation().isFisherman()) {
			game.showFisherman(OptionType.BUY);
		} else if (game.getLocation().isMiner()) {
			game.showMiner(OptionType.BUY);
		} else if (game.getLocation().isFurrier()) {
			game.showFurrier(OptionType.BUY);
		} else if (game.getLocation().isTreasureHunter()) {
			game.showTreasureHunter(OptionType.BUY);
		} else if (game.getLocation().isLumberjack()) {
			game.showLumberjack(OptionType.BUY);
		} else {
			getMain().showShop(OptionType.BUY);
		} 
	}
	
	private void checkTypeOfSell(final Game game) {
		if (game.getLocation().isFisherman()) {
			game.showFisherman(OptionType.SELL);
		} else if (game.getLocation().isMiner()) {
			game.showMiner(OptionType.SELL);
		} else if (game.getLocation().isFurrier()) {
			game.showFurrier(OptionType.SELL);
		} else if (game.getLocation().isTreasureHunter()) {
			game.showTreasureHunter(OptionType.SELL);
		} else if (game.getLocation().isLumberjack()) {
			game.showLumberjack(OptionType.SELL);
		} else {
			getMain().showShop(OptionType.SELL);
		} 
	}
	
	@Override
	public void onClick(View v) {
        super.onClick(v);
		// The tapped button is disabled before any action runs, so a second tap cannot trigger the
		// same option again while the first is being handled.
		v.setEnabled(false);
		final Game game = getMain().getGame();
		if (OptionType.RESTART.equals(option.getType())) {
			getMain().exitGame();
		} else if (OptionType.SELL.equals(option.getType())) {
			checkTypeOfSell(game);
		} else if (OptionType.BUY.equals(option.getType())) {
			checkTypeOfBuy(game);
		} else if (OptionType.STASH.equals(option.getType())) {
			getMain().showStash(true);
		} else if (OptionType.STASHINVENTORY.equals(option.getType())) {
			getMain().showStash(false);
		} else if (OptionType.STASHINCREASE.equals(option.getType())) {
			getMain().promptStashIncrease();
		} else {
			game.makeTurn(option);
		}
	}

}
