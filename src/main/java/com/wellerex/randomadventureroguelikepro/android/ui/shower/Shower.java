/*
 * Gathers the screen-drawing entry points behind one object that holds the activity. Each method
 * forwards to a drawer, static or freshly created, passing that activity along with its own
 * arguments and adding no logic of its own.
 */
package com.wellerex.randomadventureroguelikepro.android.ui.shower;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.OptionType;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Monster;

import java.io.Serializable;

public class Shower implements Serializable {

    private static final long serialVersionUID = 7921731710955316141L;
    /**
     * Because this field is transient, serializing a Shower leaves the activity out, and a Shower
     * read back from a stream holds null here.
     */
    private transient GameActivity main;

    public Shower(GameActivity main) {
        this.main = main;
    }

    public void showChooseIsland() {
        ShowerIsland.show(main);
    }

    public void showCombat(Monster monster) {
        ShowerCombat.show(main, monster);
    }

    public void showCraft() {
        ShowCraft.showCraft(main);
    }

    public void showCraftshop() {
        ShowCraftShop.showCraftShop(main);
    }

    public void showEquipment() {
        // ShowerEquipment has no fields, so a new instance per call carries no state between
        // calls.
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

    public void showShop(OptionType fromOptionType) {
        ShowerShop.showShop(main, fromOptionType);
    }

    public void showSkills() {
        ShowerSkills.showSkills(main);
    }

    public void showStash(boolean updateCount) {
        ShowerStash.show(main, updateCount);
    }

    public void showStatus() {
        ShowerStatus.showStatus(main);
    }

}
