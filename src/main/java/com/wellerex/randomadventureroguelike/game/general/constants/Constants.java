/*
 * Groups shared constant values into nested holder classes. General holds configuration strings
 * for the app license and interstitial ads, Intent holds string keys, RequestCode holds integer
 * request codes and ResultCode holds integer result codes. Nothing here keeps state or runs logic.
 * Every field is a compile-time constant, so Java inlines it into the classes that read it, and
 * changing a value means recompiling those classes too.
 */
package com.wellerex.randomadventureroguelike.game.general.constants;

public class Constants {
	public class General {
		public static final String APP_LICENSE = "YOUR_APP_LICENSE_PUBLIC_KEY";
		
		public static final String INTERSTITIAL_AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
		
		/**
		 * Test devices are listed as separately numbered fields, so adding a third device means
		 * adding a third field.
		 */
		public static final String INTERSTITIAL_DEVICE_TEST_01 = "YOUR_TEST_DEVICE_ID_01";
		public static final String INTERSTITIAL_DEVICE_TEST_02 = "YOUR_TEST_DEVICE_ID_02";
	}
	
	/**
	 * ERROR is 0 and OK is 1, which is the reverse of ResultCode, where OK is 0 and KO is 1.
	 * Comparing a status against the wrong pair gives it the opposite meaning.
	 */
	public static final int ERROR = 0;
	
	public static final int OK = 1;
	
	/**
	 * Every value in this class is distinct, so no two keys collide when used in the same map;
	 * keep new keys unique too.
	 */
	public class Intent {
		public static final String ACCEPTABLE 		= "acceptable";
		public static final String ACCEPT_TEXT 		= "accept";
		public static final String CANCELABLE 		= "cancelable";
		public static final String CANCEL_TEXT 		= "cancel";
		public static final String CHOOSERING_LEFT 	= "chooseRingLeft";
		public static final String CHOOSERING_RIGHT = "chooseRingRight";
		public static final String CHOOSERING_RING 	= "chooseRingRing";
		public static final String CHOOSERING_TEXT 	= "chooseRingText";
		public static final String COMBAT_USED_PET	= "combatUsedPet";
		public static final String CRAFT_CRAFT 		= "craft";
		public static final String CRAFT_OK 		= "craftOk";
		public static final String EQUIPMENT 		= "equipment";
		
		/**
		 * The value is extraCraft, without the buy suffix of the field name, so code that uses the
		 * literal must write extraCraft.
		 */
		public static final String EXTRA_CRAFT_BUY 	= "extraCraft";
		public static final String EXTRA_MONSTER 	= "extraMonster";
		public static final String EXTRA_QUEST 		= "extraQuest";
		public static final String GEM 				= "gem";
		public static final String GEMS_TO_REMOVE 	= "gemsToRemove";
		public static final String ITEM_INFO 		= "itemInfo";
		public static final String LEVELUP_ATTACK 	= "levelUpAttack";
		public static final String LEVELUP_DEFENSE 	= "levelUpDefense";
		public static final String LEVELUP_SPEED 	= "levelUpSpeed";
		public static final String LEVELUP_TEXT 	= "levelUpText";
		public static final String PET 				= "pet";
		public static final String PLAYER 			= "player";
		/**
		 * Unlike the other keys, this value is upper case, so a lookup by the literal must match
		 * its case exactly.
		 */
		public static final String SHOW_AD_INTERSTITIAL = "SHOW_AD_INTERSTITIAL";
		public static final String TEXT 			= "text";
		public static final String TITLE 			= "title";
	}
	
	/**
	 * Covers 25 codes, all distinct, using 1 to 4 and 10 to 30, with 5 to 9 unused. Fields are
	 * sorted by name rather than number, so check every value before picking a new one.
	 */
	public class RequestCode {
		public static final int ADS_MESSAGE 			= 3;
		public static final int BAR 					= 14;
		public static final int BASIC_MESSAGE 			= 19;
		public static final int CHEST 					= 13;
		public static final int CHOOSE_RING 			= 26;
		public static final int CRAFT_BUY 				= 21;
		public static final int CRAFT_INGREDIENTS 		= 30;
		public static final int DRUID 					= 25;
		public static final int GAMBLER 				= 11;
		public static final int GEMOLOGIST 				= 28;
		public static final int GEMOLOGIST_GEMS 		= 29;
		public static final int GRAVE 					= 24;
		public static final int INN 					= 15;
		public static final int JEWELER 				= 12;
		public static final int LEVEL_UP 				= 22;
		public static final int MENU_APOLOGY 			= 23;
		public static final int MERCHANT 				= 10;
		public static final int MONSTER_KILLED 			= 20;
		public static final int PET_NEW 				= 27;
		public static final int QUEST 					= 17;
		public static final int QUEST_COMPLETE 			= 18;
		public static final int SIMPLE_MESSAGE 			= 2;
		public static final int SKILL_MASTER 			= 16;
		public static final int START_NEW_GAME 			= 4;
		public static final int TEST 					= 1;
	}
	
	public class ResultCode {
		public static final int KO 	= 1;
		public static final int OK 	= 0;
	}
}
