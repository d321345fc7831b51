/*
 * Applies a potion's effect to the player according to its type and shows the result as an
 * HTML-coloured toast through the activity. The result is false when a pet potion finds no active
 * pet or an antidote finds the player not poisoned, and true in every other case. Each message
 * wraps localized string resources in font tags. Health and mana messages show the amount the
 * player reports as restored. Buff messages show the potion's turn count.
 */
package com.wellerex.randomadventureroguelike.game.actions;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.items.impl.Potion;

public class UsePotion {

    /**
     * The used flag starts true and is cleared only in the PET branch with no active pet and the
     * ANTIDOTE branch with no poison. A type not listed falls to default, does nothing and still
     * returns true.
     */
    public static boolean use(RARActivity activity, Player player, Potion potion) {
        boolean used = true;
        switch (potion.getPotionType()) {
            case HEAL:
                // heal returns the number shown in green, which is the player's own figure rather
                // than the raw potion amount.
                int healthHealed = player.heal(potion.getPotionAmount());
                String msg = "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_healed_caps) + " </font>" +
                        "<font color=\"#11ff22\">" + healthHealed +
                        "</font>" + "<font color=\"#FFFFFF\">!</font>";
                activity.makeToast(msg);
                break;
            case MANA:
                // Same pattern as HEAL: the shown figure comes from the player's return value, not
                // from getPotionAmount.
                int manaRecovered = player.healMana(potion.getPotionAmount());
                String msgmana = "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_recovered_caps) + " </font>" +
                        "<font color=\"#6495ED\">" + manaRecovered +
                        "</font><font color=\"#6495ED\"> " + activity.getString(R.string.text_mana) + "</font>" +
                        "<font color=\"#FFFFFF\">!</font>";
                activity.makeToast(msgmana);
                break;
            case PET:
                // getActivePet is called again on the next lines rather than cached. rest sets the
                // pet's energy back to its maxEnergy.
                if (player.getActivePet() != null) {
                    player.getActivePet().rest();
                    String msgPet = "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_healed_caps) + " </font>" +
                            "<font color=\"#00f0f0\">" + player.getActivePet().getName() +
                            "</font><font color=\"#FFFFFF\">!</font>";
                    activity.makeToast(msgPet);
                } else {
                    // No toast is shown here, so the only sign of failure is the false return.
                    used = false;
                }
                break;
            case DEFENSE:
                // The whole potion is passed, so the player reads whatever fields it needs. The
                // message itself reports only getTurns.
                player.increaseDefensePotion(potion);
                String msgdef = "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_temporary_increased) + " </font>" +
                        "<font color=\"#f523f5\">" + activity.getString(R.string.text_defense) +
                        "</font><font color=\"#FFFFFF\">!</font><font color=\"#FFFFFF\"> (" +
                        "<font color=\"#00f0f0\">" + potion.getTurns() +
                        "</font><font color=\"#FFFFFF\"> " + activity.getString(R.string.text_turns) + ")</font>";
                activity.makeToast(msgdef);
                break;
            case SPEED:
                player.increaseSpeedPotion(potion);
                String msgspd = "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_temporary_increased) + " </font>" +
                        "<font color=\"#00e6e6\">" + activity.getString(R.string.text_speed) +
                        "</font><font color=\"#FFFFFF\">!</font><font color=\"#FFFFFF\"> (" +
                        "<font color=\"#00f0f0\">" + potion.getTurns() +
                        "</font><font color=\"#FFFFFF\"> " + activity.getString(R.string.text_turns) + ")</font>";
                activity.makeToast(msgspd);
                break;
            case STRENGTH:
                player.increaseAttackPotion(potion);
                String msgatk = "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_temporary_increased) + " </font>" +
                        "<font color=\"#ff1a1a\">" + activity.getString(R.string.text_attack) +
                        "</font><font color=\"#FFFFFF\">!</font><font color=\"#FFFFFF\"> (" +
                        "<font color=\"#00f0f0\">" + potion.getTurns() +
                        "</font><font color=\"#FFFFFF\"> " + activity.getString(R.string.text_turns) + ")</font>";
                activity.makeToast(msgatk);
                break;
            case ANTIDOTE:
                // removePoison reports whether the player was poisoned. When it returns false, a
                // "not poisoned" toast is still shown before used is cleared.
                if (player.removePoison()) {
                    String msgpoison = "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_healed_caps) + " </font>" +
                            "<font color=\"#f000f0\">" + activity.getString(R.string.text_poison) +
                            "</font><font color=\"#FFFFFF\">!</font>";
                    activity.makeToast(msgpoison);
                } else {
                    String msgnopoison = "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_you_arent) + " </font>" +
                            "<font color=\"#f000f0\">" + activity.getString(R.string.text_poisoned) +
                            "</font><font color=\"#FFFFFF\">...</font>";
                    activity.makeToast(msgnopoison);
                    used = false;
                }
                break;
            // Unhandled types show no message and leave used true.
            default:
                break;
        }
        return used;
    }
}
