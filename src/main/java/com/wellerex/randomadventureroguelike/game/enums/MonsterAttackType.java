package com.wellerex.randomadventureroguelike.game.enums;

import android.content.Context;

import com.wellerex.randomadventureroguelike.R;

import java.io.Serializable;

/**
 * How a monster or pet attacks. The constants are read by name from the attackDescription tag of
 * monsters_data.xml, so a name missing here makes the parser throw.
 */
public enum MonsterAttackType implements Serializable {
    /**
     * The XML text must match these names exactly, underscores included, as in CAST_SPELL and
     * BREATHE_FIRE.
     */
    ATTACK(R.string.text_monsterattacktype_attack),
    BITE(R.string.text_monsterattacktype_bite),
    CLAW(R.string.text_monsterattacktype_claw),
    STING(R.string.text_monsterattacktype_sting),
    PECK(R.string.text_monsterattacktype_peck),
    GORE(R.string.text_monsterattacktype_gore),
    HIT(R.string.text_monsterattacktype_hit),
    PUNCH(R.string.text_monsterattacktype_punch),
    KICK(R.string.text_monsterattacktype_kick),
    SLASH(R.string.text_monsterattacktype_slash),
    STAB(R.string.text_monsterattacktype_stab),
    CRUSH(R.string.text_monsterattacktype_crush),
    LASH(R.string.text_monsterattacktype_lash),
    SPIT(R.string.text_monsterattacktype_spit),
    TOUCH(R.string.text_monsterattacktype_touch),
    DRAIN(R.string.text_monsterattacktype_drain),
    CAST_SPELL(R.string.text_monsterattacktype_cast_spell),
    BREATHE_FIRE(R.string.text_monsterattacktype_breathe_fire);

    /**
     * A string resource id, resolved only when getText runs, so the verb follows the device
     * language at that moment.
     */
    private final int textId;

    MonsterAttackType(int textId) {
        this.textId = textId;
    }

    /**
     * The attack verb that follows the attacker's name in combat texts, e.g. "bites".
     */
    public String getText(Context context) {
        return context.getString(textId);
    }
}
