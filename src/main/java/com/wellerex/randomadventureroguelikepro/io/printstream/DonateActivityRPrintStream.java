/*
 * Shows text in the donate activity's title output view. Both write overloads decode the bytes
 * with the default charset, add an HTML line break and append the parsed HTML, so each write call
 * ends in a line break. setMain must run before any write.
 */
package com.wellerex.randomadventureroguelikepro.io.printstream;

import android.text.Html;

import com.wellerex.randomadventureroguelikepro.android.activity.DonateActivity;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

public class DonateActivityRPrintStream extends PrintStream {

	private DonateActivity main;
	
	public DonateActivityRPrintStream(OutputStream out) {
		super(out);
	}
	
	public void setMain(DonateActivity main) {
		this.main = main;
	}

	@Override
	public void write(byte[] buf) throws IOException {
		main.getTitleOutputTV().append(Html.fromHtml(new String(buf)+"<br/>"));
	}

	@Override
	public void write(byte[] buf, int off, int len) {
		// print and println write their encoded text through this method.
		main.getTitleOutputTV().append(Html.fromHtml(new String(buf, off, len)+"<br/>"));
	}

}
