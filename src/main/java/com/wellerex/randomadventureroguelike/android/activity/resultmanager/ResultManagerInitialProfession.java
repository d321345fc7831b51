/*
 * Grants a starting profession from the chosen ToolType. It generates a tool of that type, adds
 * the ability tied to that type to the player, and adds the tool to the player's items with a
 * toast and the level-up sound. Nothing happens when the result, the type or the generated tool is
 * null.
 */
package com.wellerex.randomadventureroguelike.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ToolType;
import com.wellerex.randomadventureroguelike.game.generators.ItemGenerator;
import com.wellerex.randomadventureroguelike.game.items.impl.Tool;
import com.wellerex.randomadventureroguelike.game.skills.Ability;
import com.wellerex.randomadventureroguelike.game.sound.Sound;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

public class ResultManagerInitialProfession implements ResultManager {

    @Override
    public void manage(GameActivity gameActivity, Intent data) {
        if (data != null) {
            ToolType toolType = (ToolType)data.getExtras().get("toolType");
            Tool tool = null;
            if (toolType != null) {
                // The tool is generated only for a non-null type; a null type leaves tool null and
                // skips the grant.
                tool = (Tool) ItemGenerator.generateTool(gameActivity, toolType, 1);
            }
            if (tool != null) {
                Sound.playLevelUpSound(gameActivity.getGame());
                // getAOrAn picks the article to go before the tool's name.
                gameActivity.makeToast("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_you_received) + " " + StringUtils.getAOrAn(toolType.getText(gameActivity)) + "</font><font color=\"#7BFF84\">" + toolType.getText(gameActivity) + "</font><font color=\"#FFFFFF\">!</font>");
                // The ability comes from the tool type, so it always matches the tool given.
                gameActivity.getGame().getPlayer().addAbility(new Ability(gameActivity, toolType.getAbilityType()));
                gameActivity.getGame().getPlayer().checkAddItem(tool);
            }
        }
    }
}
