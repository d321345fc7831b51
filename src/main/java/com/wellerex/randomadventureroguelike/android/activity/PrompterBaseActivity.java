/*
 * Shows a prompt dialog whose title, text and button labels come from the starting intent's
 * extras. It returns the user's choice to the caller: result 0 on accept and 1 on cancel, with the
 * starting intent as data. onCreate reads the extras first and builds the screen only if they
 * exist. The protected steps configLayout, getViews and initViews then run in that order, so a
 * subclass that overrides one can rely on what the step before it set.
 */
package com.wellerex.randomadventureroguelike.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class PrompterBaseActivity extends RARActivity {
    protected Button cancelButton;
    private TextView titleTextView;
    private TextView contentTextView;
    private Button acceptButton;
    private String title;
    private String acceptText;
    private String text;
    /**
     * Read from the "acceptable" extra, default true. False leaves the accept button unclickable.
     */
    private boolean acceptable = true;

    /**
     * When null, the cancel button is removed from the layout.
     */
    private String cancelText;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, PrompterBaseActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        obtainIntentData();
        // With no extras obtainIntentData has finished the activity, and there is nothing to show.
        if (isFinishing()) {
            return;
        }
        configLayout();
        getViews();
        initViews();
    }

    public void acceptClicked(View v) {
        Sound.playSelectSound(this);
        // Returning the starting intent as data lets the caller read back the extras it sent.
        setResult(0, getIntent());
        finish();
    }

    public void cancelClicked(View v) {
        Sound.playSelectSound(this);
        setResult(1, getIntent());
        finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            cancelClicked(null);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
    }

    protected void getViews() {
        titleTextView = (TextView) findViewById(R.id.prompterTitleTextView);
        contentTextView = (TextView) findViewById(R.id.prompter_text_textview);
        acceptButton = (Button) findViewById(R.id.acceptButton);
        cancelButton = (Button) findViewById(R.id.cancelButton);
    }

    protected void initViews() {
        acceptButton.setText(Html.fromHtml(acceptText));
        if (cancelText != null) {
            cancelButton.setText(Html.fromHtml(cancelText));
        } else {
            cancelButton.setVisibility(View.GONE);
        }
        contentTextView.setText(Html.fromHtml(text));

        acceptButton.setClickable(acceptable);
        titleTextView.setText(Html.fromHtml(title));
    }

    protected void configLayout() {
        // requestWindowFeature must be called before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_prompter_base);
        setFinishOnTouchOutside(false);
    }

    protected void obtainIntentData() {
        // Extras that are missing stay null, except acceptable, which defaults to true.
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            acceptable = intent.getExtras().getBoolean("acceptable", true);
            title = intent.getExtras().getString("title");
            acceptText = intent.getExtras().getString("accept");
            cancelText = intent.getExtras().getString("cancel");
            text = intent.getExtras().getString("text");
        } else {
            finish();
        }
    }
}
