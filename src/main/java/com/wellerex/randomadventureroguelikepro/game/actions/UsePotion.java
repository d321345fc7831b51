/*
 * Applies one potion's effect to the player according to its potion type and reports the result in
 * an HTML toast on the given activity. It returns false only when the effect could not apply: a
 * pet potion with no active pet, or an antidote when the player is not poisoned. Every other path
 * returns true.
 */
package com.wellerex.randomadventureroguelikepro.game.actions;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.RARActivity;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Potion;

public class UsePotion {

    public static boolean use(RARActivity activity, Player player, Potion potion) {

        switch (potion.getPotionType()) {

            case HEAL:

                // Toast
                final int healAmount = player.heal(potion.getAmount());
                // The toast shows the amount that heal returns, not the potion's listed amount.
                activity.makeToast("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_healed_caps) + " </font><font color=\"#11ff22\">" + healAmount + "</font><font color=\"#FFFFFF\">" +
                        "!</font>");
                return true;

            case PET:

                // A pet potion needs an active pet, which rest() restores. Without one, nothing
                // happens, no toast is shown, and false is returned.
                if (player.getActivePet() != null) {

                    player.getActivePet().rest();

                    activity.makeToast("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_healed_caps) + " </font><font color=\"#00f0f0\">" + player.getActivePet().getName() +
                            "</font><font color=\"#FFFFFF\">" + "!</font>");

                } else {
                    return false;
                }

                return true;

            case MANA:

                // As with healing, the toast reports the mana amount that healMana returns.
                final int manaAmount = player.healMana(potion.getAmount());
                // Toast
                activity.makeToast("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_recovered_caps) + " </font><font color=\"#6495ED\">" + manaAmount + "</font><font color=\"#6495ED\">" +
                        " " + activity.getString(R.string.text_mana) + "</font><font color=\"#FFFFFF\">" +
                        "!</font>");
                return true;

            case ANTIDOTE:
                // removePoison reports whether there was poison to cure. If there was none, the
                // player is told they are not poisoned and false is returned.
                if (player.removePoison()) {
                    // Toast
                    activity.makeToast(
                            "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_healed_caps) + " </font><font color=\"#f000f0\">" + activity.getString(R.string.text_poison) + "</font><font color=\"#FFFFFF\">!</font>");
                    return true;
                }

                // Toast
                activity.makeToast("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_you_arent) + " </font><font color=\"#f000f0\">" + activity.getString(R.string.text_poisoned) +
                        "</font><font color=\"#FFFFFF\">" + "...</font>");


                return false;

            case DEFENSE:

                // The defense, speed and strength potions each pass the whole potion to the
                // player, and the toast shows its turn count as the duration.
                player.increaseDefensePotion(potion);

                activity.makeToast("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_temporary_increased) + " </font><font color=\"#f523f5\">" + activity.getString(R.string.text_defense) +
                        "</font><font color=\"#FFFFFF\">!</font><font color=\"#FFFFFF\"> (<font color=\"#00f0f0\">" + potion.getTurns() + "</font><font color=\"#FFFFFF\"> " + activity.getString
                        (R.string.text_turns) + ")</font>");

                return true;

            case SPEED:

                player.increaseSpeedPotion(potion);

                activity.makeToast("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_temporary_increased) + " </font><font color=\"#00e6e6\">" + activity.getString(R.string.text_speed) +
                        "</font><font color=\"#FFFFFF\">!</font><font color=\"#FFFFFF\"> (<font color=\"#00f0f0\">" + potion.getTurns() + "</font><font color=\"#FFFFFF\"> " + activity.getString
                        (R.string.text_turns) + ")</font>");
                return true;

            case STRENGTH:

                player.increaseAttackPotion(potion);

                activity.makeToast("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_temporary_increased) + " </font><font color=\"#ff1a1a\">" + activity.getString(R.string.text_attack) +
                        "</font><font color=\"#FFFFFF\">!</font><font color=\"#FFFFFF\"> (<font color=\"#00f0f0\">" + potion.getTurns() + "</font><font color=\"#FFFFFF\"> " + activity.getString
                        (R.string.text_turns) + ")</font>");

                return true;
        }
        // Reached only by a potion type that no case handles; it returns true without any effect
        // or toast.
        return true;
    }

}
