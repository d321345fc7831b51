/*
 * Plays the game's short sound effects through one static SoundPool shared across the app.
 * initSounds loads twenty raw resources once and records, per resource id, the sample id that
 * SoundPool returns. Every play method looks up that sample id and plays it at 0.9 volume on both
 * channels, once, at normal rate. The Game-based methods go through playSound, which initializes
 * lazily from the game's activity and checks the sound setting. The overloads taking RARActivity
 * or RARSystem check the setting but do not initialize, so initSounds must run before them.
 * Several methods pick among sound variants at random.
 */
package com.wellerex.randomadventureroguelike.game.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.RARSystem;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.skills.CombatSkill;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

import java.util.HashMap;

public class Sound {
	
	/**
	 * Aliases for raw resource ids. They serve as keys into soundPoolMap, so each must match a
	 * resource loaded in initSounds.
	 */
	private static final int CHEST = R.raw.sound_chest;
	private static final int CHOP = R.raw.sound_chop;
	private static final int CHOP_TREE = R.raw.sound_chop_tree;
	private static final int DROP = R.raw.sound_drop;
	private static final int EAT = R.raw.sound_eat;
	private static final int FISH = R.raw.sound_fish;
	private static final int FLEE = R.raw.sound_flee;
	private static final int GOLD_REVERSE = R.raw.sound_gold_reverse;
	private static final int GOLD = R.raw.sound_gold;
	private static final int HIT_01 = R.raw.sound_hit_01;
	private static final int HIT_02 = R.raw.sound_hit_02;
	private static final int HIT_03 = R.raw.sound_hit_03;
	private static final int LEVELUP = R.raw.sound_levelup;
	private static final int MINE = R.raw.sound_mine;
	private static final int MONSTER_DEAD_01 = R.raw.sound_monster_dead_01;
	private static final int MONSTER_DEAD_02 = R.raw.sound_monster_dead_02;
	private static final int PICKUP = R.raw.sound_pickup;
	private static final int SELECT_HI = R.raw.sound_select_hi;
	private static final int SELECT = R.raw.sound_select;
	private static final int SKIN = R.raw.sound_skin;
	
	/**
	 * Created by initSounds and reused by every play call. They are public and static, so any code
	 * can replace them, and both must be set for playback.
	 */
	public static SoundPool soundPool;
    public static HashMap<Integer, Integer> soundPoolMap;
    
    public static void initSounds(Context context) {
        // If either field is null, both are rebuilt, so a repeated call after setup loads nothing
        // and a half-set state is replaced in full.
        if (soundPool == null || soundPoolMap == null) {
            // At most two streams play at once; the third argument is passed as the sample-rate
            // converter quality.
            soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 100);
            soundPoolMap = new HashMap<Integer, Integer>(20);
            // The last argument of load is the load priority, here counted 1 to 20 in listing
            // order. The map keeps the returned sample id, which play needs in place of the
            // resource id.
            soundPoolMap.put(R.raw.sound_chest, soundPool.load(context, R.raw.sound_chest, 1));
            soundPoolMap.put(R.raw.sound_chop_tree, soundPool.load(context, R.raw.sound_chop_tree, 2));
            soundPoolMap.put(R.raw.sound_chop, soundPool.load(context, R.raw.sound_chop, 3));
            soundPoolMap.put(R.raw.sound_drop, soundPool.load(context, R.raw.sound_drop, 4));
            soundPoolMap.put(R.raw.sound_eat, soundPool.load(context, R.raw.sound_eat, 5));
            soundPoolMap.put(R.raw.sound_fish, soundPool.load(context, R.raw.sound_fish, 6));
            soundPoolMap.put(R.raw.sound_flee, soundPool.load(context, R.raw.sound_flee, 7));
            soundPoolMap.put(R.raw.sound_gold_reverse, soundPool.load(context, R.raw.sound_gold_reverse, 8));
            soundPoolMap.put(R.raw.sound_gold, soundPool.load(context, R.raw.sound_gold, 9));
            soundPoolMap.put(R.raw.sound_hit_01, soundPool.load(context, R.raw.sound_hit_01, 10));
            soundPoolMap.put(R.raw.sound_hit_02, soundPool.load(context, R.raw.sound_hit_02, 11));
            soundPoolMap.put(R.raw.sound_hit_03, soundPool.load(context, R.raw.sound_hit_03, 12));
            soundPoolMap.put(R.raw.sound_levelup, soundPool.load(context, R.raw.sound_levelup, 13));
            soundPoolMap.put(R.raw.sound_mine, soundPool.load(context, R.raw.sound_mine, 14));
            soundPoolMap.put(R.raw.sound_monster_dead_01, soundPool.load(context, R.raw.sound_monster_dead_01, 15));
            soundPoolMap.put(R.raw.sound_monster_dead_02, soundPool.load(context, R.raw.sound_monster_dead_02, 16));
            soundPoolMap.put(R.raw.sound_pickup, soundPool.load(context, R.raw.sound_pickup, 17));
            soundPoolMap.put(R.raw.sound_select_hi, soundPool.load(context, R.raw.sound_select_hi, 18));
            soundPoolMap.put(R.raw.sound_select, soundPool.load(context, R.raw.sound_select, 19));
            soundPoolMap.put(R.raw.sound_skin, soundPool.load(context, R.raw.sound_skin, 20));
        }
    }
   
    public static void playChestSound(final Game game) {
    	playSound(game, CHEST);
    }
    
    public static void playChopSound(final Game game) {
    	playSound(game, CHOP);
    }
    
    public static void playChopTreeSound(final Game game) {
    	playSound(game, CHOP_TREE);
    }
    
    /**
     * Heal skills reuse the eating sound; every other skill type plays the third hit sound.
     */
    public static void playCombatSkillSound(final Game game, final CombatSkill skill) {
    	switch (skill.getType()) {
			case HEAL:
				playSound(game, EAT);
				break;
			default:
				playSound(game, HIT_03);
		}
    }
    
    public static void playCraftingSound(final Game game) {
    	playSound(game, SKIN);
    }
   
    public static void playDropSound(final Game game) {
    	playSound(game, DROP);
    }
    
    public static void playEatSound(final Game game) {
    	playSound(game, EAT);
    }
    
    public static void playFishSound(final Game game) {
    	playSound(game, FISH);
    }
    
    public static void playFleeSound(final Game game) {
    	playSound(game, FLEE);
    }
    
    public static void playGoldReverseSound(final Game game) {
    	playSound(game, GOLD_REVERSE);
    }
    
    public static void playGoldSound(final Game game) {
    	playSound(game, GOLD);
    }
    
    public static void playHitSound(final Game game) {
    	// Values 0 and 1 select the first two hit sounds; any other value, including one outside 0
    	// to 2, plays the third.
    	int random = RandomUtils.getRandomThree();
    	if (random == 0) {
    		playSound(game, HIT_01);
    	} else if (random == 1) {
    		playSound(game, HIT_02);
    	} else {
    		playSound(game, HIT_03);
    	}
    }
    
    /**
     * Reads the sound setting through the activity's RARSystem and uses soundPool without
     * initializing it.
     */
    public static void playLevelUpSound(final RARActivity activity) {
		if (activity.getRARSystem().getGameSettings(null).isSoundEnabled()) {
			soundPool.play(soundPoolMap.get(LEVELUP), 0.9f, 0.9f, 1, 0, 1f);
		}
    }
    
    public static void playLevelUpSound(final Game game) {
    	playSound(game, LEVELUP);
    }
    
    public static void playMineSound(final Game game) {
    	playSound(game, MINE);
    }
    
    public static void playMonsterDeadSound(final Game game) {
    	if (RandomUtils.getRandomBoolean()) {
    		playSound(game, MONSTER_DEAD_01);
    	} else {
    		playSound(game, MONSTER_DEAD_02);
    	}
    }
    
    public static void playPickupSound(final Game game) {
    	playSound(game, PICKUP);
    }
    
    public static void playSelectSound(final RARSystem system) {
    	if (system.getGameSettings(null).isSoundEnabled()) {
    		soundPool.play(soundPoolMap.get(SELECT), 0.9f, 0.9f, 1, 0, 1f);
    	}
    }
    
    public static void playSelectSound(final RARActivity activity) {
		if (activity.getRARSystem().getGameSettings(null).isSoundEnabled()) {
			soundPool.play(soundPoolMap.get(SELECT), 0.9f, 0.9f, 1, 0, 1f);
		}
    }
    
    public static void playSelectSound(final Game game) {
    	playSound(game, SELECT);
    }
    
    public static void playSkinSound(final Game game) {
    	playSound(game, SKIN);
    }
   
    /**
     * Does nothing when game is null. Otherwise it may first initialize the pool, passing the
     * GameActivity from game.getMain() as the Context. It then plays only if that activity and its
     * settings exist and sound is enabled.
     */
    public static void playSound(final Game game, int sound) {
    	if ((soundPool == null || soundPoolMap == null) && game != null) {
    		initSounds(game.getMain());
    	}
    	if (game != null) {
			GameActivity main = game.getMain();
			if (main != null 
					&& main.getGameSettings() != null
					&& main.getGameSettings().isSoundEnabled()) {
				// The arguments are the sample id, left and right volume, stream priority 1, loop
				// count 0 so the sound plays once, and playback rate 1.
				soundPool.play(soundPoolMap.get(sound), 0.9f, 0.9f, 1, 0, 1f);
			}
		}
    }
}
