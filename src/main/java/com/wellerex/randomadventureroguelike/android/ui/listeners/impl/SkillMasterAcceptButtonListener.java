/*
 * Handles the accept button of a dialog that sells one skill for gold. On click it checks the
 * player's gold first, then whether a skill of that type is already known, and either teaches the
 * skill or shows a toast with the reason. The dialog is cancelled on all three paths, so each
 * click closes it after one attempt.
 */
package com.wellerex.randomadventureroguelike.android.ui.listeners.impl;

import android.app.Dialog;
import android.view.View;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.listeners.BaseOnClickListener;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Skill;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class SkillMasterAcceptButtonListener extends BaseOnClickListener {

    private Player player;
    private Dialog dialog;
    private Skill skill;

    public SkillMasterAcceptButtonListener(GameActivity main, Dialog dialog, Player player, Skill skill) {
        super(main);
        this.player = player;
        this.dialog = dialog;
        this.skill = skill;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The test is >=, so exact gold is enough: with 100 gold and a cost of 100, the skill is
        // learned and gold drops to 0.
        if (player.getGold() >= this.skill.getSkillMasterCost()) {
            // Duplicates are found by skill type, the key of the skills map, not by the skill
            // object.
            if (!player.getSkills().containsKey(this.skill.getType())) {
                Sound.playGoldReverseSound(getMain().getGame());
                player.addSkill(skill);
                player.removeGold(this.skill.getSkillMasterCost());
                getMain().makeToast("<font color=\"#FFFFFF\">" + getMain().getString(R.string.text_you_learn) + "</font> " + skill.toString() + "<font color=\"#FFFFFF\">!</font>");
                getMain().updatePlayerViews(player);
            } else {
                getMain().makeToast("<font color=\"#FFFFFF\">" + getMain().getString(R.string.text_you_already_know_the_skill) + "</font>");
            }
        } else {
            getMain().makeToast("<font color=\"#FFFFFF\">" + getMain().getString(R.string.text_you_dont_have_enough_gold) + "</font>");
        }
        this.dialog.cancel();
    }

}
