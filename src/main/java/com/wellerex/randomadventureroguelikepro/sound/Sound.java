/*
 * Plays short game sound effects through one static SoundPool shared across the app. initSounds
 * loads every effect once and stores the pool's sound ID under each raw resource ID. The play
 * methods pick a resource ID, sometimes at random, and playSound looks up the sound ID and plays
 * it only when the game's settings enable sound. The select overloads that take RAR or RARActivity
 * play directly and rely on initSounds having already run.
 */
package com.wellerex.randomadventureroguelikepro.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.RAR;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.android.activity.RARActivity;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.skills.CombatSkill;
import com.wellerex.randomadventureroguelikepro.utils.RandomUtils;

import java.util.HashMap;

public class Sound {
	/**
	 * Static, so the loaded sounds are shared by every caller and loaded only once per process.
	 */
	public static SoundPool soundPool;
	/**
	 * Maps each raw resource ID to the sound ID returned by SoundPool.load; play needs the sound
	 * ID.
	 */
	public static HashMap<Integer, Integer> soundPoolMap;

	/**
	 * Raw resource IDs, each used both to load an effect and as its key in soundPoolMap.
	 */
	private static final int HIT_01 = R.raw.sound_hit_01;
	private static final int PICKUP = R.raw.sound_pickup;
	private static final int HIT_02 = R.raw.sound_hit_02;
	private static final int HIT_03 = R.raw.sound_hit_03;
	private static final int GOLD_REVERSE = R.raw.sound_gold_reverse;
	private static final int DROP = R.raw.sound_drop;
	private static final int GOLD = R.raw.sound_gold;
	private static final int CHEST = R.raw.sound_chest;
	private static final int MONSTER_DEAD_02 = R.raw.sound_monster_dead_02;
	private static final int MONSTER_DEAD_01 = R.raw.sound_monster_dead_01;
	private static final int LEVELUP = R.raw.sound_levelup;
	private static final int MINE = R.raw.sound_mine;
	private static final int FISH = R.raw.sound_fish;
	private static final int CHOP_TREE = R.raw.sound_chop_tree;
	private static final int SELECT_HI = R.raw.sound_select_hi;
	private static final int CHOP = R.raw.sound_chop;
	private static final int SKIN = R.raw.sound_skin;
	private static final int EAT = R.raw.sound_eat;
	private static final int SELECT = R.raw.sound_select;
	private static final int FLEE = R.raw.sound_flee;

	public static void initSounds(Context context) {
		if (soundPool == null || soundPoolMap == null) {
			// At most two streams play at once, on the music stream; 100 is the sample-rate
			// quality argument.
			soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 100);
			soundPoolMap = new HashMap<Integer, Integer>(20);
			// The last load argument is the priority, numbered 1 to 20 in load order. All twenty
			// constants are loaded here.
			soundPoolMap.put(CHEST, soundPool.load(context, CHEST, 1));
			soundPoolMap.put(CHOP_TREE, soundPool.load(context, CHOP_TREE, 2));
			soundPoolMap.put(CHOP, soundPool.load(context, CHOP, 3));
			soundPoolMap.put(DROP, soundPool.load(context, DROP, 4));
			soundPoolMap.put(EAT, soundPool.load(context, EAT, 5));
			soundPoolMap.put(FISH, soundPool.load(context, FISH, 6));
			soundPoolMap.put(FLEE, soundPool.load(context, FLEE, 7));
			soundPoolMap.put(GOLD_REVERSE,
					soundPool.load(context, GOLD_REVERSE, 8));
			soundPoolMap.put(GOLD, soundPool.load(context, GOLD, 9));
			soundPoolMap.put(HIT_01, soundPool.load(context, HIT_01, 10));
			soundPoolMap.put(HIT_02, soundPool.load(context, HIT_02, 11));
			soundPoolMap.put(HIT_03, soundPool.load(context, HIT_03, 12));
			soundPoolMap.put(LEVELUP, soundPool.load(context, LEVELUP, 13));
			soundPoolMap.put(MINE, soundPool.load(context, MINE, 14));
			soundPoolMap.put(MONSTER_DEAD_01,
					soundPool.load(context, MONSTER_DEAD_01, 15));
			soundPoolMap.put(MONSTER_DEAD_02,
					soundPool.load(context, MONSTER_DEAD_02, 16));
			soundPoolMap.put(PICKUP, soundPool.load(context, PICKUP, 17));
			soundPoolMap.put(SELECT_HI, soundPool.load(context, SELECT_HI, 18));
			soundPoolMap.put(SELECT, soundPool.load(context, SELECT, 19));
			soundPoolMap.put(SKIN, soundPool.load(context, SKIN, 20));
		}
	}

	public static void playChestSound(Game game) {
		playSound(game, CHEST);
	}

	public static void playChopSound(Game game) {
		playSound(game, CHOP);
	}

	public static void playChopTreeSound(Game game) {
		playSound(game, CHOP_TREE);
	}

	public static void playCombatSkillSound(Game game, CombatSkill skill) {
		switch (skill.getType()) {
		// Healing skills reuse the eating sound, and every other skill type uses HIT_03.
		case HEAL:
			playSound(game, EAT);
			break;
		default:
			playSound(game, HIT_03);
			break;
		}
	}

	public static void playCraftingSound(Game game) {
		playSound(game, SKIN);
	}

	public static void playDropSound(Game game) {
		playSound(game, DROP);
	}

	public static void playEatSound(Game game) {
		playSound(game, EAT);
	}

	public static void playFishSound(Game game) {
		playSound(game, FISH);
	}

	public static void playFleeSound(Game game) {
		playSound(game, FLEE);
	}

	public static void playGoldReverseSound(Game game) {
		playSound(game, GOLD_REVERSE);
	}

	public static void playGoldSound(Game game) {
		playSound(game, GOLD);
	}

	public static void playHitSound(Game game) {
		// Picks one of three hit sounds: 0 gives HIT_01, 1 gives HIT_02, and any other value gives
		// HIT_03.
		int random = RandomUtils.getRandomThree();
		if (random == 0) {
			playSound(game, HIT_01);
		} else if (random == 1) {
			playSound(game, HIT_02);
		} else {
			playSound(game, HIT_03);
		}
	}

	public static void playLevelUpSound(Game game) {
		playSound(game, LEVELUP);
	}

	public static void playMineSound(Game game) {
		playSound(game, MINE);
	}

	public static void playMonsterDeadSound(Game game) {
		// true plays the first monster death sound and false plays the second.
		boolean which = RandomUtils.getRandomBoolean();
		if (which) {
			playSound(game, MONSTER_DEAD_01);
		} else {
			playSound(game, MONSTER_DEAD_02);
		}
	}

	public static void playPickupSound(Game game) {
		playSound(game, PICKUP);
	}

	public static void playSelectSound(RAR rar) {
		// Reads settings through getGameSettings(null) and does not call initSounds, so the pool
		// must already be loaded.
		if (rar.getGameSettings(null).isSoundEnabled()) {
			soundPool.play(soundPoolMap.get(SELECT), 0.9f, 0.9f, 1, 0, 1f);
		}
	}
	
	public static void playSelectSound(RARActivity activity) {
		if (activity.getRar().getGameSettings(null).isSoundEnabled()) {
			soundPool.play(soundPoolMap.get(SELECT), 0.9f, 0.9f, 1, 0, 1f);
		}
	}

	public static void playSelectSound(Game game) {
		playSound(game, SELECT);
	}

	public static void playSkinSound(Game game) {
		playSound(game, SKIN);
	}

	/**
	 * Loads the pool lazily, using the game's activity as the context, then plays only if the
	 * game, its activity and its settings all exist and sound is enabled. soundToPlay must be one
	 * of the loaded resource IDs: for any other ID the map returns null, and unboxing that null
	 * throws.
	 */
	public static void playSound(Game game, int soundToPlay) {
		if (soundPool == null || soundPoolMap == null) {
			Sound.initSounds(game.getMain());
		}
		if (game != null) {
			GameActivity main = game.getMain();
			if (main != null && main.getGameSettings() != null) {
				if (main.getGameSettings().isSoundEnabled()) {
					// Both channels play at 0.9 volume with priority 1; loop 0 plays the sound
					// once, and rate 1 is normal speed.
					soundPool.play(soundPoolMap.get(soundToPlay), 0.9f, 0.9f, 1, 0,
							1f);
				}
			}
		}
	}

}
