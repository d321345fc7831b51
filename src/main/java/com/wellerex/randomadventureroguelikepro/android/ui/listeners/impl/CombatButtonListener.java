/*
 * Drives the player's choices during a fight: each button gets a listener holding one CombatOption
 * and the shared Combat, and onClick sends the click to the matching handler. Attack, defend and
 * pet attack pass the option to combat.makeTurn and, when it reports the turn finished, ask the
 * combat to check whether the fight is over; flee instead returns the game to exploring or ends it
 * on death, while potions and ring open prompts.
 */
package com.wellerex.randomadventureroguelikepro.android.ui.listeners.impl;

import android.view.View;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.android.ui.listeners.BaseOnClickListener;
import com.wellerex.randomadventureroguelikepro.enums.CombatOption;
import com.wellerex.randomadventureroguelikepro.enums.GameState;
import com.wellerex.randomadventureroguelikepro.enums.OptionType;
import com.wellerex.randomadventureroguelikepro.game.actions.Combat;
import com.wellerex.randomadventureroguelikepro.game.options.Option;
import com.wellerex.randomadventureroguelikepro.sound.Sound;

/**
 * Clase que implementa OnClickListener
 * Botones de Combate: Atacar y defenderse
 */
public class CombatButtonListener extends BaseOnClickListener {

    private CombatOption option;

    private Combat combat;

    public CombatButtonListener(final GameActivity main, final CombatOption o, final Combat c) {
        super(main);
        this.option = o;
        this.combat = c;
    }

    /**
     * Realiza el turno con opcion atacar
     */
    private void attackOption() {
        // makeTurn gets the stored option, not a fixed ATTACK, so this method also serves the pet
        // attack case by passing PET_ATTACK.
        if (combat.makeTurn(option, null, null)) {  // Termino turno de combate
            combat.checkCombatEnd(getMain(), combat);
        }
    }

    /**
     * Realiza el turno con opcion defender
     */
    private void defendOption() {
        if (combat.makeTurn(option, null, null)) {  // Termino turno de combate
            combat.checkCombatEnd(getMain(), combat);
        }
    }

    /**
     * Realiza el turno con opcion huir
     */
    private void fleeOption() {
        // A true result ends the fight here: the option buttons are cleared and the state goes
        // back to EXPLORING before the player's life is checked, so both outcomes start from the
        // exploring state.
        if (combat.makeTurn(option, null, null)) {
            // Quitar los botones de opciones
            getMain().getOptionsButtons().removeAllViews();

            getMain().getGame().setState(GameState.EXPLORING);

            if (getMain().getGame().getPlayer().isAlive()) {
                // Avanzar el tiempo por huida
                getMain().getGame().makeTurn(new Option(OptionType.CONTINUE));
                getMain().showAll();

                getMain().makeToast("<font color=\"#FFFFFF\">" + getMain().getString(R.string.text_successfully_fled) + "</font>");
            } else {
                // The death message joins the player's name, a localized phrase and the monster's
                // text in HTML font tags, the same markup the toasts use.
                getMain().getGame().playerDead(combat.getPlayer().getName() + "<font color=\"#FFFFFF\"> " +
                        getMain().getString(R.string.text_was_killed_by) + " </font>" + combat.getMonster() + "<font color=\"#FFFFFF\">!</font>");
            }
        }
    }

    /**
     * Realiza el turno con ataque del pet
     */
    private void petAttackOption() {
        // Both checks must pass before a turn is spent: with no pet, or a pet at 0 energy, only a
        // toast is shown and the combat is left untouched.
        if (combat.getPlayer().getActivePet() != null) {    // Tiene mascota
            if (combat.getPlayer().getActivePet().getEnergy() > 0) {    // Mascota tiene energia
                attackOption();
            } else {
                getMain().makeToast("<font color=\"#00f0f0\">" + combat.getPlayer().getActivePet().getName() + "</font><font color=\"#FFFFFF\"> " +
                        getMain().getString(R.string.text_doesnt_have_energy_left) + "</font>");
            }
        } else {
            getMain().makeToast("<font color=\"#FFFFFF\">" + getMain().getString(R.string.text_you_dont_have_any_pet) + "</font>");
        }
    }

    /**
     * Muestra las pociones disponibles en combate
     */
    private void potionsOption() {
        // This handler and the ring handler play the select sound themselves, since onClick here
        // does not call super.onClick; the other options play no select sound from this listener.
        Sound.playSelectSound(getMain().getGame());
        getMain().getPrompter().promptCombatPotions(getMain(), combat);
    }

    private void ringOption() {
        Sound.playSelectSound(getMain().getGame());
        getMain().getPrompter().promptCombatRing(getMain(), combat);
    }

    /**
     * Diferencia segun tipo de opcion
     */
    @Override
    public void onClick(final View view) {
        switch (option) {
            case ATTACK: {
                attackOption();
                break;
            }
            case PET_ATTACK: {
                petAttackOption();
                break;
            }
            case RING: {
                ringOption();
                break;
            }
            case DEFEND: {
                defendOption();
                break;
            }
            case FLEE: {
                fleeOption();
                break;
            }
            case POTIONS: {
                potionsOption();
                break;
            }
            // Any other CombatOption value does nothing.
            default:
                break;
        }
    }


}
