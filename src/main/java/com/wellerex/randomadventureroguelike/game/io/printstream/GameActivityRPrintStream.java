/*
 * Redirects write(byte[]) to the game activity's output view. The bytes are decoded with the
 * default charset, given an HTML line break and appended as parsed HTML. setMain must run before
 * writing.
 */
package com.wellerex.randomadventureroguelike.game.io.printstream;

import android.text.Html;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

public class GameActivityRPrintStream extends PrintStream {

	private GameActivity main;
	
	public GameActivityRPrintStream(OutputStream out) {
		super(out);
	}
	
	public void setMain(GameActivity main) {
		this.main = main;
	}

	@Override
	public void write(byte[] buf) throws IOException {
		main.getTvOutput().append(Html.fromHtml(new String(buf)+"<br/>"));
	}

}
