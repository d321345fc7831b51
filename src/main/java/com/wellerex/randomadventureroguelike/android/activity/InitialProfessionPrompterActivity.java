/*
 * Shows a new hero one button per tool type and returns the chosen type to the caller; no other
 * way out is offered. configLayout inflates the layout and getViews then looks up the title, text
 * and button container, so getViews works only after configLayout, and initViews needs getViews
 * done. initViews builds the buttons from obtainInitialProfessions, and each button's listener
 * passes its own captured tool type to professionClicked, which plays a sound, sets the result and
 * finishes.
 */
package com.wellerex.randomadventureroguelike.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.ui.InitialProfession;
import com.wellerex.randomadventureroguelike.android.ui.creators.Buttons;
import com.wellerex.randomadventureroguelike.game.enums.ToolType;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

import java.util.ArrayList;
import java.util.List;

/**
 * Prompter where a new hero picks a starting profession, one per ToolType. Every choice returns
 * result 0 with the profession's ToolType under "toolType", which ResultManagerInitialProfession
 * (request code 31) turns into the tool and its ability.
 */
public class InitialProfessionPrompterActivity extends PrompterBaseActivity {

    /**
     * The three views are set by getViews and read only in initViews.
     */
    private TextView titleTextView;
    private TextView textView;
    private LinearLayout professionsLayout;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, InitialProfessionPrompterActivity.class);
    }

    /**
     * Any tool type other than the four named cases falls to the default and gets the furrier
     * text, so a new ToolType constant shows as furrier until a case is added.
     */
    private static int getProfessionTextId(ToolType toolType) {
        switch (toolType) {
            case FISHING_ROD:
                return R.string.text_initialprofession_fisherman;
            case PICK:
                return R.string.text_initialprofession_miner;
            case AXE:
                return R.string.text_initialprofession_lumberjack;
            case SHOVEL:
                return R.string.text_initialprofession_treasurehunter;
            default:
                return R.string.text_initialprofession_furrier;
        }
    }

    /**
     * One profession per tool type, in the enum's order.
     */
    private static List<InitialProfession> obtainInitialProfessions() {
        // The buttons appear in this list's order, which follows the ToolType declaration order.
        List<InitialProfession> initialProfessions = new ArrayList<>();
        for (ToolType toolType : ToolType.values()) {
            InitialProfession initialProfession = new InitialProfession();
            initialProfession.setTextId(getProfessionTextId(toolType));
            initialProfession.setToolType(toolType);
            initialProfessions.add(initialProfession);
        }
        return initialProfessions;
    }

    /**
     * Cancelling is not offered: the prophet's rumour follows only a result 0, so the player must
     * choose.
     */
    @Override
    public void cancelClicked(View v) {
    }

    @Override
    protected void configLayout() {
        // Android requires window features to be requested before content is set, so this must
        // come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_prompter_initialprofession);
        // Touches outside the window do not close it, so the player cannot leave without choosing.
        setFinishOnTouchOutside(false);
    }

    @Override
    protected void getViews() {
        titleTextView = (TextView) findViewById(R.id.initialProfessionTitleTextView);
        textView = (TextView) findViewById(R.id.initialProfessionTextView);
        professionsLayout = (LinearLayout) findViewById(R.id.initialProfessionButtonsLayout);
    }

    /**
     * Each button reads "profession (tool)", e.g. "Miner (Pick)".
     */
    @Override
    protected void initViews() {
        // Both texts are wrapped in a white font tag and parsed as HTML.
        titleTextView.setText(Html.fromHtml("<font color=\"#FFFFFF\">" + getString(R.string.text_initialprofession_title) + "</font>"));
        textView.setText(Html.fromHtml("<font color=\"#FFFFFF\">" + getString(R.string.text_initialprofession_text) + "</font>"));

        for (InitialProfession initialProfession : obtainInitialProfessions()) {
            // Declared final so the anonymous listener below can capture it; each button keeps its
            // own tool type.
            final ToolType toolType = initialProfession.getToolType();
            // toolType.getColor() opens a font tag that the appended "</font>" closes, so only the
            // tool name is coloured.
            Button professionButton = Buttons.createSimpleButton(this, getString(initialProfession.getTextId())
                    + " (" + toolType.getColor() + toolType.getText(this) + "</font>)");
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so the 10 spacing does not scale with screen density.
            layoutParams.setMargins(10, 10, 10, 10);
            professionButton.setLayoutParams(layoutParams);
            professionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    professionClicked(toolType);
                }
            });
            professionsLayout.addView(professionButton);
        }
    }

    /**
     * No extras are needed, so nothing is read and the base class's finish on missing extras is
     * skipped.
     */
    @Override
    protected void obtainIntentData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void professionClicked(ToolType toolType) {
        Sound.playSelectSound(this);
        // The extra goes onto the intent that started this activity, and that same intent is
        // returned as the result data.
        setResult(0, getIntent().putExtra("toolType", toolType));
        finish();
    }
}
