/*
 * Redirects write(byte[]) to the menu activity's title output view. The bytes are decoded with the
 * default charset, given an HTML line break and appended as parsed HTML. setMain must run before
 * writing.
 */
package com.wellerex.randomadventureroguelike.game.io.printstream;

import android.text.Html;

import com.wellerex.randomadventureroguelike.android.activity.MenuActivity;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

public class TitleActivityRPrintStream extends PrintStream {

	private MenuActivity main;
	
	public TitleActivityRPrintStream(OutputStream out) {
		super(out);
	}
	
	public void setMain(MenuActivity main) {
		this.main = main;
	}

	@Override
	public void write(byte[] buf) throws IOException {
		main.getTitleOutputTV().append(Html.fromHtml(new String(buf)+"<br/>"));
	}

}
