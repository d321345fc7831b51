package com.wellerex.randomadventureroguelike.game.generators;

/**
 * Marks the monster generator. MonsterGenerator works through static methods only, so this
 * interface declares none.
 */
public interface IMonsterGenerator {
}
