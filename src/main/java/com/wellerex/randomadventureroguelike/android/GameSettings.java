/*
 * Holds the player's option flags as a serializable bean, read and written through plain getters
 * and setters with no checks or side effects. All six flags start true, so a fresh instance has
 * every option on.
 */
package com.wellerex.randomadventureroguelike.android;

import java.io.Serializable;

public class GameSettings implements Serializable {
	
	/**
	 * The fixed serialVersionUID lets older serialized settings still load after compatible field
	 * changes; changing it makes those streams fail to deserialize.
	 */
	private static final long serialVersionUID = -4412902431108838784L;

	private boolean vibrationEnabled = true;
	
	private boolean soundEnabled = true;
	private boolean musicEnabled = true;
	
	private boolean buttonsTop = true;
	private boolean autoloot = true;
	
	private boolean permadeath = true;
	
	
	
	
	
	public boolean isAutoloot() {
		return autoloot;
	}
	public boolean isButtonsTop() {
		return buttonsTop;
	}
	public boolean isMusicEnabled() {
		return musicEnabled;
	}
	public boolean isPermadeath() {
		return permadeath;
	}
	public boolean isSoundEnabled() {
		return soundEnabled;
	}
	public boolean isVibrationEnabled() {
		return vibrationEnabled;
	}
	public void setAutoloot(boolean autoloot) {
		this.autoloot = autoloot;
	}
	public void setButtonsTop(boolean buttonsTop) {
		this.buttonsTop = buttonsTop;
	}
	public void setMusicEnabled(boolean musicEnabled) {
		this.musicEnabled = musicEnabled;
	}
	public void setPermadeath(boolean permadeath) {
		this.permadeath = permadeath;
	}
	public void setSoundEnabled(boolean soundEnabled) {
		this.soundEnabled = soundEnabled;
	}
	public void setVibrationEnabled(boolean vibrationEnabled) {
		this.vibrationEnabled = vibrationEnabled;
	}

}
