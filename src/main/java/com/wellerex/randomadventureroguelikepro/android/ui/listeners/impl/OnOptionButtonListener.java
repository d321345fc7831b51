/*
 * Handles the general option buttons shown while exploring: RESTART, SELL, BUY and the three stash
 * types are answered by opening screens or prompts, and every other option is handed to
 * game.makeTurn. Buying and selling depend on the current location, which picks a trader screen
 * for that trade or falls back to the activity's general shop.
 */
package com.wellerex.randomadventureroguelikepro.android.ui.listeners.impl;

import android.view.View;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.android.ui.listeners.BaseOnClickListener;
import com.wellerex.randomadventureroguelikepro.enums.OptionType;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.options.Option;

/**
 * Clase que implementa OnClickListener
 * Botones de Opciones generales
 *
 */
public class OnOptionButtonListener extends BaseOnClickListener {

    private Option option;

    public OnOptionButtonListener(final GameActivity main, final Option option) {
        super(main);
        this.option = option;
    }

    /**
     * The location checks run in a fixed order and the first match wins, so a location reporting
     * more than one trader role gets the earliest one listed; checkTypeOfSell keeps the same order
     * with SELL.
     */
    private void checkTypeOfBuy(Game game) {
        if (game.getLocation().isFisherman()) { // Pescador
            game.showFisherman(OptionType.BUY);
        } else if (game.getLocation().isMiner()) { // Minero
            game.showMiner(OptionType.BUY);
        } else if (game.getLocation().isFurrier()) { // Furrier
            game.showFurrier(OptionType.BUY);
        } else if (game.getLocation().isTreasureHunter()) {    // Cazatesoro
            game.showTreasureHunter(OptionType.BUY);
        } else if (game.getLocation().isLumberjack()) {    // Leñador
            game.showLumberjack(OptionType.BUY);
        } else {
            getMain().showShop(OptionType.BUY);  // Tienda
        }
    }

    private void checkTypeOfSell(Game game) {
        if (game.getLocation().isFisherman()) { // Pescador
            game.showFisherman(OptionType.SELL);
        } else if (game.getLocation().isMiner()) { // Minero
            game.showMiner(OptionType.SELL);
        } else if (game.getLocation().isFurrier()) { // Furrier
            game.showFurrier(OptionType.SELL);
        } else if (game.getLocation().isTreasureHunter()) {    // Cazatesoro
            game.showTreasureHunter(OptionType.SELL);
        } else if (game.getLocation().isLumberjack()) {    // Leñador
            game.showLumberjack(OptionType.SELL);
        } else {
            getMain().showShop(OptionType.SELL);  // Tienda
        }
    }

    /**
     * Diferencia segun tipo de opcion
     */
    @Override
    public void onClick(final View view) {
        super.onClick(view);

        // The pressed button is made unclickable before any action, so a second tap on it is
        // ignored while the first one is handled.
        view.setClickable(false);

        Game game = getMain().getGame();

        if (OptionType.RESTART.equals(option.getType())) {
            // Volver a titulo
            getMain().exitGame(true);

        } else if (OptionType.SELL.equals(option.getType())) {   // Vender

            checkTypeOfSell(game);

        } else if (OptionType.BUY.equals(option.getType())) { // Comprar

            checkTypeOfBuy(game);

        } else if (OptionType.STASH.equals(option.getType())) {  // Inout stash

            // The two stash branches differ only in the flag passed to showStash: true for STASH,
            // false for STASHINVENTORY.
            getMain().showStash(true);

        } else if (OptionType.STASHINVENTORY.equals(option.getType())) {    // Acomodar inventario

            getMain().showStash(false);

        } else if (OptionType.STASHINCREASE.equals(option.getType())) { // Aumentar el tamaño del stash

            getMain().promptStashIncrease();

        } else {
            // Options reach a game turn only when none of the types above matched.
            game.makeTurn(option);
        }
    }


}
