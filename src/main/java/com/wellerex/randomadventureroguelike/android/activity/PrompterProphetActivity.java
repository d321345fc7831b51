/*
 * Shows the prophet's dialog, with text chosen by the player's main quest stage, by filling in the
 * hooks of PrompterBaseActivity. initViews reads descriptionList and currentMainQuest, so
 * obtainIntentData must run before it. At stage 0, each tap on accept shows the next description
 * page, and the last tap finishes with RESULT_CANCELED. Any other stage shows one fixed message,
 * and accept finishes with RESULT_FIRST_USER. Back presses and outside touches do nothing, so
 * accept is the only way out.
 */
package com.wellerex.randomadventureroguelike.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class PrompterProphetActivity extends PrompterBaseActivity {

    private Button acceptButton;

    private TextView textView;

    /**
     * Pages shown at quest stage 0; currentPosition is the index of the visible page and stays
     * between 0 and length - 1.
     */
    private String[] descriptionList;
    private int currentPosition = 0;

    /**
     * Quest stage read from the extras: 0 selects the paged story, 1 the "hurry" message, and any
     * other value the "right path" message.
     */
    private int currentMainQuest;

    /**
     * The description array is packed under "descriptionList" for every caller, but initViews
     * shows it only when the player's main quest stage is 0.
     */
    public static Intent getCallingIntent(Activity activity, String[] description, Player currentPlayer) {
        Intent i = new Intent(activity, PrompterProphetActivity.class);
        i.putExtra("accept", activity.getString(R.string.text_ok));
        i.putExtra("descriptionList", description);
        i.putExtra("currentMainQuest", currentPlayer.getCurrentMainQuest());
        return i;
    }

    @Override
    public void cancelClicked(View v) {
    }

    @Override
    protected void configLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_prompter_base);

        // Touching outside the dialog does not close it.
        this.setFinishOnTouchOutside(false);

        ((TextView) findViewById(R.id.prompterTitleTextView)).setText(Html.fromHtml("<font color=\"#FE2EF7\">" + getString(R.string.text_prophet_name) + "</font>"));
    }

    @Override
    protected void getViews() {
        this.cancelButton = (Button)this.findViewById(R.id.cancelButton);
        this.acceptButton = (Button)this.findViewById(R.id.acceptButton);
        this.textView = (TextView)this.findViewById(R.id.prompter_text_textview);
    }

    @Override
    protected void initViews() {
        // Cancel is hidden, and back presses are ignored, so accept is the only exit.
        cancelButton.setVisibility(View.GONE);

        // At stage 0 the array must have at least one entry, because index 0 is shown at once.
        if (currentMainQuest == 0) {
            this.textView.setText(Html.fromHtml(descriptionList[currentPosition]));
            this.acceptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With three pages, the first two taps move to index 1 and index 2 with a
                    // select sound; the third tap plays the level-up sound and finishes.
                    if (currentPosition < descriptionList.length - 1) {
                        Sound.playSelectSound(PrompterProphetActivity.this);
                        currentPosition++;
                        textView.setText(Html.fromHtml(descriptionList[currentPosition]));
                    } else {
                        Sound.playLevelUpSound(PrompterProphetActivity.this);
                        // The activity's own launching intent is sent back as the result data.
                        setResult(Activity.RESULT_CANCELED, getIntent());
                        finish();
                    }
                }
            });
        } else if (currentMainQuest == 1) {
            this.textView.setText(Html.fromHtml("<font color=\"#FFFFFF\">" + getString(R.string.text_prophet_you_must_hurry) + "</font>"));
            this.acceptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stages other than 0 report RESULT_FIRST_USER, not RESULT_CANCELED, so the
                    // caller can tell the two paths apart.
                    setResult(Activity.RESULT_FIRST_USER, getIntent());
                    finish();
                }
            });
        } else {
            this.textView.setText(Html.fromHtml("<font color=\"#FFFFFF\">" + getString(R.string.text_prophet_you_are_on_the_right_path) + "</font>"));
            this.acceptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setResult(Activity.RESULT_FIRST_USER, getIntent());
                    finish();
                }
            });
        }
    }

    @Override
    protected void obtainIntentData() {
        Intent intent = getIntent();
        // Assumes the intent carries extras, as getCallingIntent builds it.
        descriptionList = intent.getExtras().getStringArray("descriptionList");
        currentMainQuest  = intent.getExtras().getInt("currentMainQuest");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Left empty so the back key cannot dismiss the prophet.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        // An outside touch is sent to cancelClicked, which does nothing here; returning false
        // leaves the event unconsumed.
        if(event.getAction()== MotionEvent.ACTION_OUTSIDE){
            cancelClicked(null);
        }
        return false;
    }
}
